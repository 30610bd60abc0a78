// Stand-in for the ad SDK's data a tracker reports.
package unnamed;

public class TrackerConfig {
}
