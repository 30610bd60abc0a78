// Stand-in for the ad SDK's request setting keys.
package unnamed;

public class SettingKey {
    public static final SettingKeys<Integer> RETRY_COUNT = SettingKeys.create("retry_count", 0);
    public static final SettingKeys<Integer> TIMEOUT = SettingKeys.create("timeout", 30);
    public static final SettingKeys<Integer> APP_ID = SettingKeys.create("app_id", 0);
}
