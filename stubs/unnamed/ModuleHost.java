// Stand-in for the ad SDK's host that executes a module's requests.
package unnamed;

public interface ModuleHost {
    Result execute(Request request);

    class Result {
    }
}
