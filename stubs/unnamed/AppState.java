// Stand-in for the ad SDK's app states.
package unnamed;

public enum AppState {
    FOREGROUND, BACKGROUND
}
