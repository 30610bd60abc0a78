// Stand-in for the ad SDK's frame counter data.
package unnamed;

public class FrameCounterData extends TrackerConfig {
    public final long frameCounter;

    public FrameCounterData(long frameCounter) {
        this.frameCounter = frameCounter;
    }
}
