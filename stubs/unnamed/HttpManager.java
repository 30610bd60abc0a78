// Stand-in for the ad SDK's HTTP manager, a component ComponentRegistry holds.
package unnamed;

public class HttpManager {
}
