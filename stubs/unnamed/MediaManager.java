// Stand-in for the ad SDK's media manager, a component ComponentRegistry holds.
package unnamed;

public class MediaManager {
}
