// Stand-in for the InMobi SDK's InMobiAdRequestStatus (no ads are served).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
