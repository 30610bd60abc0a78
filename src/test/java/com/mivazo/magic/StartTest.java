/*
 * Checks that the Robolectric application is ApplicationEx and the same object AppContext returns.
 * It finds the launcher activity through the package manager and builds it from the launch intent.
 * It then checks that the banner holder is empty and the camera button is shown, and draws the
 * decor view into target/start-screen.png.
 */
package com.mivazo.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.mivazo.magic.Activity.ApplicationEx;
import com.mivazo.magic.Activity.MainActivity;
import com.mivazo.magic.best.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppContext;

/** Starts the app as the host does (application, then the manifest's launcher) and writes a PNG of the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startsTheLauncherAndShowsTheMenu() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        // AppContext must return this exact instance, not an equal copy.
        assertSame(app, AppContext.getApplication());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match; the next line pins it to MainActivity. The class is then
        // loaded by the resolved name, so the manifest decides which activity is built.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                launch).setup().get();

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_holder)).getChildCount());
        assertTrue(activity.findViewById(R.id.main_camera).isShown());

        View screen = activity.getWindow().getDecorView();
        // setup has laid out the decor view, so its width and height are real; createBitmap throws
        // on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream overwrites any
        // earlier picture.
        File png = new File("target", "start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen: " + png);
    }
}
