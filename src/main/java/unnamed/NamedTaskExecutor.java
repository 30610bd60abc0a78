/*
 * Executor bound to a thread name; it only forwards execute and submit to the base class and makes
 * them final.
 */
package unnamed;

import java.util.concurrent.Future;

public class NamedTaskExecutor extends BaseTaskExecutor {
    NamedTaskExecutor(final String threadName){
         super(threadName, null, true);
    }

    @Override
    public final void execute(Runnable command) {
        super.execute(command);
    }

    @Override
    public final Future<Void> submit(Runnable command){
        return super.submit(command);
    }
}
