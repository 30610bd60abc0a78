// Stand-in for the ad layer's ad networks, under which placements are registered.
package unnamed;

public enum AdInfo {
    MAIN, MEDIATION, BACKUP, EXTRA, FALLBACK
}
