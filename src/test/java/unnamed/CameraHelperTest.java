/*
 * Checks that CameraHelper's capture intent hands the camera app a content uri as EXTRA_OUTPUT.
 * Writing through that uri must create the file at getCurrentPhotoPath. A camera activity for
 * ACTION_IMAGE_CAPTURE is registered first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraHelperTest {
    @Test
    public void captureIntentHandsTheCameraAppAContentUriOfThePhotoFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        // The ResolveInfo makes ACTION_IMAGE_CAPTURE resolve to an activity, as an installed
        // camera app would.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        CameraHelper helper = new CameraHelper(app);
        Uri output = helper.createCaptureIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // the camera app writes through the uri into the file that galleryAddPic scans
        app.getContentResolver().openOutputStream(output).close();
        assertTrue(new File(helper.getCurrentPhotoPath()).exists());
    }
}
