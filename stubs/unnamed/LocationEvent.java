// Stand-in for the ad SDK's location event.
package unnamed;

import android.location.Location;

public class LocationEvent {
    public final boolean enabled;
    public final boolean available;
    public final Location location;

    public LocationEvent(boolean enabled, boolean available, Location location) {
        this.enabled = enabled;
        this.available = available;
        this.location = location;
    }
}
