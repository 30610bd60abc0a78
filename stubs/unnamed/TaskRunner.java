// Stand-in for the ad SDK's task runner callbacks.
package unnamed;

public class TaskRunner {
    public interface ResultCallback<T> {
        void onError(int event);

        void onSuccess(T result, int code);
    }
}
