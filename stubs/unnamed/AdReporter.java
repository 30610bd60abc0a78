// Stand-in for the ad SDK's reporter to its ad server, which is not rebuilt: nothing is reported.
package unnamed;

import java.util.List;

public class AdReporter {
    public AdReporter(List<AdItem> items) {
    }

    public void report(int mode, int count) {
    }

    public void setCallback(Runnable callback) {
    }
}
