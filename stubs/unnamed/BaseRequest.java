// Stand-in for the ad SDK's HTTP request to its server, which is not rebuilt.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class BaseRequest {
    protected final Builder<?> builder;

    protected BaseRequest(Builder<?> builder) {
        this.builder = builder;
    }

    public abstract static class Builder<T> {
        protected boolean debug;
        protected int retryCount;
        protected int timeout;
        protected int appId;
        protected String userAgent;
        protected String referer;
        protected String tag;
        protected boolean cacheEnabled;
        protected T payload;
        protected Map<String, String> headers;
        protected Map<String, String> params;
        protected JSONObject json;

        protected Builder(Settings2 settings) {
        }

        public abstract Builder<T> setTimeoutSeconds(int timeout);

        public abstract Builder<T> setUserAgent(String userAgent);

        public abstract Builder<T> setRetryCount(int retryCount);

        public abstract Builder<T> setRefererUrl(String refererUrl);

        public abstract Builder<T> setAppId(int appId);

        public abstract Builder<T> setTag(String tag);

        public abstract Builder<T> setCacheEnabled(boolean cacheEnabled);

        public abstract Builder<T> setPayload(T payload);

        public abstract Builder<T> setParams(Map<String, String> params);

        public abstract Builder<T> setJsonPayload(JSONObject jsonObject);

        public abstract BaseRequest build();
    }
}
