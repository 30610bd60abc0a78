// Stand-in for the ad SDK's app-state event bus: its lifecycle tracking is not rebuilt, so no event is ever posted.
package unnamed;

public class EventBus {
    public void subscribe(EventListener<?> listener) {
    }
}
