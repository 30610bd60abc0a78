// Stand-in for the ad SDK's ad loader, a component ComponentRegistry holds.
package unnamed;

public class AdLoader {
}
