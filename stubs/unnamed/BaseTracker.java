// Stand-in for the ad SDK's tracker of one kind of data.
package unnamed;

public abstract class BaseTracker {
    protected final TrackerConfig config;

    protected BaseTracker(TrackerConfig config) {
        this.config = config;
    }

    public abstract TrackerType getType();
}
