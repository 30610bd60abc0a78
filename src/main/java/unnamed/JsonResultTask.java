/*
 * Runs produceResult and, when it returns something, wraps its name and optional params in a
 * response object and executes it. Success is routed to onResult and errors to reportError; a null
 * result goes to onNoResult instead.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Produces a result and sends it as JSON; calls {@link #onNoResult()} when there is nothing to send.
 */
public abstract class JsonResultTask extends BaseTask {

    protected JsonResultTask(String key, Settings2 settings) {
        super(key, settings);
    }

    @Override
    public void run() {
        NamedParams result = produceResult();

        if (result != null) {
            JSONObject response = buildResponse(result);
            execute(response, new TaskRunner.ResultCallback<JSONObject>() {

                @Override
                public void onError(int event) {
                    reportError(event);
                }

                @Override
                public void onSuccess(JSONObject result, int code) {
                    // The status code that comes with a success is not passed on.
                    onResult(result);
                }
            });
            // Returning here keeps onNoResult from running once a response has been sent.
            return;
        }

        onNoResult();
    }

    protected abstract NamedParams produceResult();

    private JSONObject buildResponse(NamedParams result) {
        JSONObject jsonResult = createResponse();
        JsonUtils.put(jsonResult, "result", result.getName(), settings);

        Map<String, String> params = result.getParams();
        // Params are left out when the map is null; an empty map still adds an empty object.
        if (params != null) {
            JsonUtils.put(jsonResult, "params", new JSONObject(params), settings);
        }

        return jsonResult;
    }

    protected abstract void onResult(JSONObject data);

    protected abstract void onNoResult();

}
