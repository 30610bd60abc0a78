package unnamed;

import android.graphics.SurfaceTexture;

/**
 * The camera a CameraView passes its image size and preview texture to.
 */
public interface SurfaceSizeListener {

    void onSizeChanged(int width, int height);

    void onTextureReady(int width, int height, SurfaceTexture surfaceTexture);
}
