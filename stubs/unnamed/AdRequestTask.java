// Stand-in for the ad SDK's request to its ad server, which is not rebuilt: starting it sends nothing.
package unnamed;

import android.content.Context;

import java.util.List;

public class AdRequestTask {
    public AdRequestTask(Context context, int mode, List<AdItem> items) {
    }

    public void start(int delay, Runnable callback) {
    }
}
