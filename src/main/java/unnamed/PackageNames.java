/*
 * Looks up the running app's package name through PackageManager. It returns an empty string
 * instead of null when the context is null, when the lookup fails, or when the info carries no
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageNames {
    private static final String TAG = "EVU";

    public static String getPackageName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);

        String packageName = "";
        if ((packageInfo != null) && (packageInfo.packageName != null)) {
            packageName = packageInfo.packageName;
        }

        return packageName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;

        if (context != null) {
            try {
                // Flags 0 asks for basic PackageInfo only; a NameNotFoundException is logged under
                // TAG and leaves packageInfo null.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.log(TAG, "Cannot find package info for package: " + context.getPackageName());
            }
        }

        return packageInfo;
    }
}
