// Stand-in for the InMobi SDK's InMobiSdk entry point (ad services are not rebuilt).
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /// Nothing to start: no ad network is contacted.
    public static void init(Context context, String accountId, JSONObject consent) {
    }
}
