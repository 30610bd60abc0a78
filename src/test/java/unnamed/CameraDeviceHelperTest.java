/*
 * Checks CameraDeviceHelper's preview rotation with a back and a front camera, each mounted at 90
 * degrees, on a display turned to ROTATION_90. The back camera must give 0 and the front camera
 * 180.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraDeviceHelperTest {
    @Test
    public void previewRotationTurnsAgainstTheDisplayForBackAndWithItForFront() {
        // Facing 0 and 1 are CAMERA_FACING_BACK and CAMERA_FACING_FRONT, and each is registered
        // under the same number as its camera id.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        CameraDeviceHelper helper = new CameraDeviceHelper(activity);
        assertTrue(helper.hasBackCamera() && helper.hasFrontCamera());
        // With both at 90 degrees, back gives 90 − 90 = 0 and front gives 90 + 90 = 180.
        assertEquals(0, helper.getDisplayOrientation(activity, Camera.CameraInfo.CAMERA_FACING_BACK));
        assertEquals(180, helper.getDisplayOrientation(activity, Camera.CameraInfo.CAMERA_FACING_FRONT));
    }
}
