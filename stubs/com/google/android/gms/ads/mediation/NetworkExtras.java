// Stand-in for Google Mobile Ads' mediation NetworkExtras marker interface.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
