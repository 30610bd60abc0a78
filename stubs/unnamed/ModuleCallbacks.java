// Stand-in for the ad SDK's callbacks into a module.
package unnamed;

public interface ModuleCallbacks {
    void onDispatch(Request request);

    void onExecute(Request request);

    void post(Runnable runnable);
}
