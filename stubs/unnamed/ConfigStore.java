// Stand-in for the ad SDK's config store, a component ComponentRegistry holds.
package unnamed;

public class ConfigStore {
}
