// Stand-in for the ad SDK's queued task.
package unnamed;

public interface Task {
    void run() throws Exception;
}
