// Stand-in for the ad SDK's event of the app changing state.
package unnamed;

public class ForegroundEvent {
    public final AppState state;

    public ForegroundEvent(AppState state) {
        this.state = state;
    }
}
