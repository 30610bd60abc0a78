/*
 * Robolectric tests of the camera screen on a simulated host that reports OpenGL ES 2 and one back
 * camera with sensor orientation 90. The main test adds a front camera and grants the requested
 * permissions. It then drives the switch, grid, filter dialog, shutter and gallery controls,
 * checking renderer rotation, mirroring and navigation. The other two tests cover a device with a
 * single facing and a camera that fails to open.
 */
package com.mivazo.magic.Activity;

import static com.mivazo.magic.Activity.MainActivityTest.back;
import static com.mivazo.magic.Activity.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.magic.best.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import unnamed.CameraDeviceHelper;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /// the host's OpenGL ES 2 and a back camera
    @Before
    public void host() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
    }

    static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void previewsSwitchesFiltersTakesAndNavigates() {
        // A second camera facing the other way gives the screen two facings to switch between.
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity activity = controller.get();
        // the host's permission prompt covers the screen and grants what it asks for
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The pause and resume around the grant replay the lifecycle that the prompt causes.
        controller.pause();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[3] is all zeros and PERMISSION_GRANTED is 0, so three grants are reported; the
        // length assumes three permissions were asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        controller.resume();
        GPUImageRenderer renderer = activity.gpuImage.getRenderer();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // With display rotation 0, the back camera's orientation gives (90 - 0 + 360) % 360 = 90
        // by CameraDeviceHelper's formula.
        assertEquals(Rotation.ROTATION_90, renderer.getRotation());
        // GPUImage's camera mirroring lands on the texture's vertical axis
        assertFalse(renderer.isFlippedVertically());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.filter_rv)).getAdapter().getItemCount());

        activity.findViewById(R.id.camera_tv_switch).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The front camera gives (270 + 0) % 360 = 270.
        assertEquals(Rotation.ROTATION_270, renderer.getRotation());
        assertTrue(renderer.isFlippedVertically());

        View grid = activity.findViewById(R.id.camera_grid);
        activity.findViewById(R.id.camera_iv_grid).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        activity.findViewById(R.id.camera_iv_grid).performClick();
        assertEquals(View.INVISIBLE, grid.getVisibility());

        activity.findViewById(R.id.camera_iv_change_filter).performClick();
        // Row 1 is Grayscale in FilterTools' list, so the chosen filter must be a
        // GPUImageGrayscaleFilter.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(ReflectionHelpers.getField(activity, "currentFilter") instanceof GPUImageGrayscaleFilter);

        activity.findViewById(R.id.camera_iv_take).performClick();
        // Reaches the private camera through reflection, two fields deep.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraHolder"), "camera");
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // the picture's file name is a hidden string, so the file is the Pictures folder and can't be written:
        // nothing is saved and the preview keeps running
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY,
                ((GLSurfaceView) activity.findViewById(R.id.surfaceView)).getRenderMode());

        activity.findViewById(R.id.camera_iv_picture).performClick();
        assertEquals(CollectionActivity.class.getName(), next(activity));
        back(activity);
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void switchIsHiddenWithOneFacing() {
        shadowOf(app).grantPermissions(""); // the permission names are hidden strings, empty at run time
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        // Only the back camera from host exists here, so the switch is hidden and camera 0 is
        // opened.
        assertEquals(View.GONE, activity.findViewById(R.id.camera_tv_switch).getVisibility());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void pausesAfterTheCameraFailedToOpen() {
        shadowOf(app).grantPermissions("");
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // another app holds the camera
        controller.get().cameraManager = new CameraDeviceHelper(controller.get()) {
            @Override
            public Camera openCamera(int id) {
                throw new RuntimeException("Fail to connect to camera service");
            }
        };
        // the second pause finds no camera to release
        controller.pause().resume().pause();
    }
}
