// Stand-in for the ad layer's load/show kinds and banner configurations.
package unnamed;

public class AdTypes {
    public enum AdKind {
        LOAD, SHOW, BOTH
    }

    public enum AdConfig {
        PRIMARY, FALLBACK
    }
}
