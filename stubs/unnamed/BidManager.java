// Stand-in for the ad SDK's bid manager, a component ComponentRegistry holds.
package unnamed;

public class BidManager {
}
