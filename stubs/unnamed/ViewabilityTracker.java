// Stand-in for the ad SDK's viewability tracker, a component ComponentRegistry holds.
package unnamed;

public class ViewabilityTracker {
}
