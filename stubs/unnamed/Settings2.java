// Stand-in for the ad SDK's settings, which its server would send: every key reads its default.
package unnamed;

public class Settings2 {
    public <T> T get(SettingKeys<T> key) {
        return key.defaultValue;
    }

    public boolean getBoolean(SettingKeys<Boolean> key) {
        return get(key);
    }
}
