// Stand-in for the ad SDK's shared background executor.
package unnamed;

public final class BackgroundExecutor extends NamedTaskExecutor {
    private static final BackgroundExecutor instance = new BackgroundExecutor();

    private BackgroundExecutor() {
        super("BackgroundExecutor");
    }

    public static BackgroundExecutor getInstance() {
        return instance;
    }
}
