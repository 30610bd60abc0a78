// Stand-in for the ad SDK's ad request.
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The setters only store what they are given.
 */
public class AdRequest {
    protected final Context context;
    protected Map<String, Object> requestConfig;
    protected boolean enabled;

    public AdRequest(Context context) {
        this.context = context;
    }

    public void setRequestConfig(Map<String, Object> requestConfig) {
        this.requestConfig = requestConfig;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
