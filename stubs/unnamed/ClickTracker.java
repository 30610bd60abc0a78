// Stand-in for the ad SDK's click tracker, a component ComponentRegistry holds.
package unnamed;

public class ClickTracker {
}
