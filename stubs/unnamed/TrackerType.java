// Stand-in for the ad SDK's tracker types.
package unnamed;

public enum TrackerType {
    FRAME_COUNTER, ORIGIN_ATTRIBUTE
}
