/*
 * Counts tracker creations across runs: create reads the stored counter, increments it and saves
 * it back before wrapping the new value, so the first call yields 1.
 */
package unnamed;

public final class FrameCounterTracker extends BaseTracker {

    private FrameCounterTracker(TrackerConfig config) {
        super(config);
    }

    @Override
    public TrackerType getType() {
        return TrackerType.FRAME_COUNTER;
    }
    public static FrameCounterTracker create() {
        long frameCounter = Prefs.getLong("frame.counter", 0L);

        frameCounter++;
        Prefs.putLong("frame.counter", frameCounter);

        FrameCounterData frameCounterData = new FrameCounterData(frameCounter);
        return new FrameCounterTracker(frameCounterData);
    }
}
