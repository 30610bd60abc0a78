// Stand-in for the Facebook Audience Network SDK's Ad type (no ads are served).
package com.facebook.ads;

public interface Ad {
}
