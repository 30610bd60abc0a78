// Stand-in for the ad SDK's event listener.
package unnamed;

public interface EventListener<T> {
    void onEvent(T event);
}
