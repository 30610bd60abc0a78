/*
 * Wraps the legacy android.hardware.Camera static API for counting, opening and describing
 * cameras. hasFrontCamera and hasBackCamera scan camera ids through getCameraInfo, which copies
 * facing and sensor orientation into a CameraInfoHolder. getDisplayOrientation combines that
 * orientation with the screen rotation. No state is kept, so every call queries the camera service
 * again.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * 相机辅助: 数量、朝向、打开相机、预览旋转角度
 */
public class CameraDeviceHelper {

    public CameraDeviceHelper(Activity activity) {
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public Camera openCamera(int id) {
        return Camera.open(id);
    }

    public boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Returns at the first camera with the given facing. With zero cameras the loop does not run
     * and the answer is false.
     */
    private boolean hasCamera(int facing) {
        CameraInfoHolder holder = new CameraInfoHolder();
        for (int i = 0; i < getCameraCount(); i++) {
            getCameraInfo(i, holder);
            if (holder.facing == facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * cameraId should lie between 0 and getCameraCount() - 1; the holder is filled in place.
     */
    public void getCameraInfo(int cameraId, CameraInfoHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        holder.facing = info.facing;
        holder.orientation = info.orientation;
    }

    /// 预览需顺时针旋转的角度; 前置相机的镜像由 GPUImage 另行翻转
    public int getDisplayOrientation(Activity activity, int cameraId) {
        int degrees = 0;
        // Any rotation not listed, such as ROTATION_0, leaves degrees at 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        CameraInfoHolder holder = new CameraInfoHolder();
        getCameraInfo(cameraId, holder);
        if (holder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: sensor orientation plus screen rotation, for example (270 + 90) % 360
            // = 0.
            return (holder.orientation + degrees) % 360;
        }
        // Back camera: orientation minus rotation, with 360 added so the remainder is not
        // negative, for example (90 - 270 + 360) % 360 = 180.
        return (holder.orientation - degrees + 360) % 360;
    }

    /**
     * Mutable carrier for the two CameraInfo fields; hasCamera reuses one instance across its
     * loop.
     */
    public static class CameraInfoHolder {
        public int facing;
        public int orientation;
    }
}
