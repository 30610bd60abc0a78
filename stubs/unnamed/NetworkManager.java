// Stand-in for the ad SDK's network manager, a component ComponentRegistry holds.
package unnamed;

public class NetworkManager {
}
