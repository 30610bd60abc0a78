/*
 * Publishes location events that pair the last known device location with whether collection is
 * enabled and whether a location permission is held. It registers on the event bus at construction
 * and re-reads the location each time the app comes to the foreground, notifying all subscribers.
 * Each new subscriber also gets one event through runTask. Both paths share lastLocation, which
 * keeps the previous fix whenever a fresh read gives nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

public final class LocationProvider extends BaseProvider<LocationEvent> {

    /** Whether to collect location information */
    public boolean enabled = true;

    /** Whether location permissions are available */
    private boolean locationAvailable = false;

    private Location lastLocation;

    public LocationProvider(EventBus eventBus) {
        super("LocationProvider");

        this.eventBus = eventBus;
        // listener is already set here, since field initializers run after super and before the
        // rest of the constructor body.
        eventBus.subscribe(listener);
    }

    @Override
    public final void notifyLocation() {
        final Location latestLocation = fetchLastLocation();
        // A null read keeps the earlier fix, so events can carry a stale location alongside
        // current flags.
        if (latestLocation != null) {
            lastLocation = latestLocation;
        }

        notifyListeners(new LocationEvent(enabled, locationAvailable, lastLocation));
    }

    protected EventListener<ForegroundEvent> listener = new EventListener<ForegroundEvent>() {
        @Override
        public final void onEvent(ForegroundEvent event) {
            if (event.state == AppState.FOREGROUND) {
                notifyLocation();
            }
        }
    };

    private EventBus eventBus;

    @Nullable
    @SuppressLint("MissingPermission")
    private Location fetchLastLocation() {
        // When disabled, locationAvailable keeps whatever value it had from the last read.
        if (!enabled) {
            return null;
        }

        if (!LocationPermissions.hasFineLocationPermission() && !LocationPermissions.hasCoarseLocationPermission()) {
            locationAvailable = false;
            return null;
        }

        // With fine permission the passive provider is used; with coarse permission only, the
        // network provider is used.
        final String locationProvider = LocationPermissions.hasFineLocationPermission() ?
                LocationManager.PASSIVE_PROVIDER :
                LocationManager.NETWORK_PROVIDER;

        locationAvailable = true;
        final LocationManager locationManager = (LocationManager) AppContext.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager == null ? null : locationManager.getLastKnownLocation(locationProvider);
    }

    @Override
    public final void subscribe(final EventListener<LocationEvent> listener) {
        super.subscribe(listener);

        runTask(new Task() {
            @Override
            public void run() {
                final Location latestLocation = fetchLastLocation();
                if (latestLocation != null) {
                    lastLocation = latestLocation;
                }
                listener.onEvent(new LocationEvent(enabled, locationAvailable, lastLocation));
            }
        });
    }

}
