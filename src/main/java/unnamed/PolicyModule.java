/*
 * Routes requests to registered listeners through tasks queued on the base class. The constructor
 * registers a RequestDispatcher whose callbacks forward dispatch, execute and post back to this
 * module's handlers. dispatchRequest queues a task that notifies the listeners and then runs
 * handleExecute. execute queues only the notification and returns the base result straight away,
 * without waiting for that task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PolicyModule extends BaseModule {
    protected ModuleCallbacks callbacks = new ModuleCallbacks() {
        @Override
        public final void onDispatch(Request request) {
            PolicyModule.this.handleDispatch(request);
        }
        @Override
        public final void onExecute(Request request) {
            PolicyModule.this.handleExecute(request);
        }
        @Override
        public final void post(Runnable runnable) {
            PolicyModule.this.handlePost(runnable);
        }
    };

    protected List<Listener> listeners = new ArrayList<>();

    PolicyModule(ModuleHost host) {
        super("PolicyModule", host);
        listeners.add(new RequestDispatcher(callbacks));
    }

    @Override
    public final void dispatchRequest(final Request request) {
        enqueue(new Task() {
            @Override
            public final void run() {
                notifyListeners(request);
                handleExecute(request);
            }
        });
    }

    @Override
    public final ModuleHost.Result execute(final Request req) {
        enqueue(new Task() {
            @Override
            public final void run() throws Exception {
                notifyListeners(req);
            }
        });
        return super.execute(req);
    }

    private void notifyListeners(Request req) {
        // Listeners are notified in insertion order, so the RequestDispatcher added in the
        // constructor always hears a request first.
        for (Listener listener : listeners) {
            listener.onRequest(req);
        }
    }
}
