// Stand-in for the ad SDK's setting keys: a named setting and its default value.
package unnamed;

public class SettingKeys<T> {
    public static final SettingKeys<Boolean> REUSE_INSTANCE = create("reuse_instance", false);

    final String name;
    final T defaultValue;

    protected SettingKeys(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> SettingKeys<T> create(String name, T defaultValue) {
        return new SettingKeys<>(name, defaultValue);
    }
}
