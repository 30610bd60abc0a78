// Stand-in for the ad SDK's preference store, a component ComponentRegistry holds.
package unnamed;

public class PreferenceStore {
}
