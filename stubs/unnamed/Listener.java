// Stand-in for the ad SDK's listener of a module's requests.
package unnamed;

public interface Listener {
    void onRequest(Request request);
}
