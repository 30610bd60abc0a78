// Stand-in for the Mintegral SDK's ResourceDownloader: nothing is downloaded, so no resource is held.
package com.mintegral.msdk.videocommon.download;

public final class ResourceDownloader {
    private static final ResourceDownloader INSTANCE = new ResourceDownloader();

    public static ResourceDownloader getInstance() {
        return INSTANCE;
    }

    public Object getResource(String url) {
        return null;
    }
}
