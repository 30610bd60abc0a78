/*
 * A BaseTracker that passes its TrackerConfig straight to the superclass and always reports
 * ORIGIN_ATTRIBUTE as its type.
 */
package unnamed;

public final class OriginAttributeProvider extends BaseTracker {

    public OriginAttributeProvider(TrackerConfig config) {
        super(config);
    }

    @Override
    public final TrackerType getType() {
        return TrackerType.ORIGIN_ATTRIBUTE;
    }
}
