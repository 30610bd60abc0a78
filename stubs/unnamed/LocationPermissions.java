// Stand-in for the ad SDK's location permission checks, against the app's granted permissions.
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class LocationPermissions {
    public static boolean hasFineLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasCoarseLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
