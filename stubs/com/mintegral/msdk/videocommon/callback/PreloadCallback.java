// Stand-in for the Mintegral SDK's PreloadCallback (nothing is preloaded, so nothing calls it).
package com.mintegral.msdk.videocommon.callback;

public interface PreloadCallback {
}
