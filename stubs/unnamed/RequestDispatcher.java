// Stand-in for the ad SDK's dispatcher: hands each request it hears back to the module to dispatch.
package unnamed;

public class RequestDispatcher implements Listener {
    private final ModuleCallbacks callbacks;

    public RequestDispatcher(ModuleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onRequest(Request request) {
        callbacks.onDispatch(request);
    }
}
