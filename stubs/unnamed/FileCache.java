// Stand-in for the ad SDK's file cache, a component ComponentRegistry holds.
package unnamed;

public class FileCache {
}
