// Stand-in for the InMobi SDK's InMobiBanner: no banner is ever loaded or shown.
package com.inmobi.ads;

public class InMobiBanner {
    private String creativeId;

    /// Ad services are not rebuilt: nothing loads and no listener is called.
    public void load() {
    }

    /// No creative was ever served, so there is none.
    public String getCreativeId() {
        return creativeId;
    }
}
