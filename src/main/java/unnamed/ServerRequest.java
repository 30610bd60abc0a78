/*
 * Builds ServerRequest objects whose configuration sits in the inherited BaseRequest.Builder
 * fields. newBuilder or the Builder constructor seeds retry count, timeout and app id from
 * Settings2 and turns debug off. The fluent setters then override single fields, each returning
 * the same builder. build hands the whole builder to the BaseRequest constructor, which reads the
 * collected values.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class ServerRequest<T> extends BaseRequest {

    protected ServerRequest(Builder<T> builder) {
        super(builder);
    }

    public static Builder newBuilder(Settings2 settings){
        return new Builder<>(settings);
    }

    public static class Builder<T> extends BaseRequest.Builder<T> {

        /**
         * Defaults are read from settings at construction time, so later changes to settings do
         * not reach this builder.
         */
        public Builder(Settings2 settings) {
            super(settings);
            debug = false;
            retryCount = settings.get(SettingKey.RETRY_COUNT);
            timeout = settings.get(SettingKey.TIMEOUT);
            appId = settings.get(SettingKey.APP_ID);
        }

        @Override
        public Builder setTimeoutSeconds(int timeout) {
            this.timeout = timeout;
            return this;
        }

        @Override
        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        @Override
        public Builder setRefererUrl(String refererUrl) {
            this.referer = refererUrl;
            return this;
        }

        @Override
        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        @Override
        public Builder setPayload(T payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Stores the caller's map itself, so edits made to it before build are seen by the
         * builder.
         */
        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        @Override
        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        @Override
        public Builder setJsonPayload(JSONObject jsonObject) {
            this.json = jsonObject;
            return this;
        }

        @Override
        public ServerRequest<T> build() {
            // Each call creates a new request from the builder's current fields, so one builder
            // can produce several requests.
            return new ServerRequest<>(this);
        }
    }
}
