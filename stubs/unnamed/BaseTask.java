// Stand-in for the ad SDK's task that talks to its server, which is not rebuilt: nothing is sent.
package unnamed;

import org.json.JSONObject;

public abstract class BaseTask implements Runnable {
    protected final String key;
    protected final Settings2 settings;

    protected BaseTask(String key, Settings2 settings) {
        this.key = key;
        this.settings = settings;
    }

    protected void execute(JSONObject request, TaskRunner.ResultCallback<JSONObject> callback) {
    }

    protected void reportError(int event) {
        Logger.log(key, "error " + event);
    }

    protected JSONObject createResponse() {
        return new JSONObject();
    }
}
