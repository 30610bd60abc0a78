// Stand-in for the ad SDK's module: runs its tasks in order on its own thread; its host executes requests.
package unnamed;

/**
 * enqueue and handlePost share the module's one executor, and enqueue logs a failing task's
 * Exception instead of throwing it.
 */
public abstract class BaseModule {
    protected final String name;
    protected final ModuleHost host;
    private final NamedTaskExecutor executor;

    protected BaseModule(String name, ModuleHost host) {
        this.name = name;
        this.host = host;
        this.executor = new NamedTaskExecutor(name);
    }

    protected void enqueue(final Task task) {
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

    public abstract void dispatchRequest(Request request);

    public ModuleHost.Result execute(Request request) {
        return host.execute(request);
    }

    protected void handleDispatch(Request request) {
    }

    protected void handleExecute(Request request) {
    }

    protected void handlePost(Runnable runnable) {
        executor.execute(runnable);
    }
}
