// Stand-in for the ad SDK's parameters of one load.
package unnamed;

public class LoadParams {
}
