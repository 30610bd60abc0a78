package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;

/**
 * The renderer a CameraView is handed, with the members it calls.
 */
public interface GlRenderer {

    void setImageSize(Size size);

    void onPause();

    void release();

    interface RendererCallback {
        void onReady();

        void onSizeChanged(int imageWidth, int imageHeight);

        void onSurfaceTexture(SurfaceTexture surfaceTexture);
    }

    /// A full-frame quad: its vertices and the matching texture coordinates
    interface RenderSource {
        float[] CUBE_OES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
        float[] TEXTURE_0 = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    }
}
