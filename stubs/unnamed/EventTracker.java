// Stand-in for the ad SDK's event tracker, a component ComponentRegistry holds.
package unnamed;

public class EventTracker {
}
