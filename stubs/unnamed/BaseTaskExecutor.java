// Stand-in for the ad SDK's executor: runs tasks in order on one named background thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class BaseTaskExecutor {
    private final ExecutorService executor;

    BaseTaskExecutor(final String threadName, final Thread.UncaughtExceptionHandler handler, final boolean daemon) {
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, threadName);
                thread.setDaemon(daemon);
                if (handler != null) {
                    thread.setUncaughtExceptionHandler(handler);
                }
                return thread;
            }
        });
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }

    public Future<Void> submit(Runnable command) {
        return executor.submit(command, null);
    }
}
