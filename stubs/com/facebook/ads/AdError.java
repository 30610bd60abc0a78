// Stand-in for the Facebook Audience Network SDK's AdError (no ads are served).
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
