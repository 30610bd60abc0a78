/*
 * Declares a setting key named c_sticky_topics, paired with a comma-separated list of five topic
 * names.
 */
package unnamed;

public class StickyTopicConfig<T> extends SettingKeys<T> {
    public static final SettingKeys<String> stickyKeys = create("c_sticky_topics", "safedk_init,max_ad_events,test_mode_enabled,test_mode_networks,send_http_request");

    protected StickyTopicConfig() {
        super(null, null);
    }
}
