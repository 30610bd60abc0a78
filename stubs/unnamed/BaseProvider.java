// Stand-in for the ad SDK's provider: keeps its subscribers and runs its tasks on its own thread.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners sit in a copy-on-write list, so subscribing during a notification is allowed, and
 * runTask logs the Exceptions its tasks throw.
 */
public abstract class BaseProvider<T> {
    protected final String name;
    private final List<EventListener<T>> listeners = new CopyOnWriteArrayList<>();
    private final NamedTaskExecutor executor;

    protected BaseProvider(String name) {
        this.name = name;
        this.executor = new NamedTaskExecutor(name);
    }

    public abstract void notifyLocation();

    public void subscribe(EventListener<T> listener) {
        listeners.add(listener);
    }

    protected void notifyListeners(T event) {
        for (EventListener<T> listener : listeners) {
            listener.onEvent(event);
        }
    }

    protected void runTask(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    Logger.log(name, "Task failed: " + e);
                }
            }
        });
    }
}
