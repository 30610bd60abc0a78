// Stand-in for the ad SDK's consent manager, a component ComponentRegistry holds.
package unnamed;

public class ConsentManager {
}
