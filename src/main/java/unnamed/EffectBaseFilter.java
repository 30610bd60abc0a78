/*
 * Serves as an abstract GPUImageFilter base whose onDraw records the bound framebuffer and runs
 * queued tasks, but draws nothing itself. An integer index is stored for callers, and the recorded
 * framebuffer id is exposed through getOutputFramebuffer.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public abstract class EffectBaseFilter extends GPUImageFilter {
    private int index = 0;
    private int secondaryIndex = 0;
    private final int[] outputFramebuffer = new int[1];

    public void setIndex(int index) {this.index = index;}

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                final FloatBuffer textureBuffer) {

        // The framebuffer GPUImage draws this filter into, before any offscreen pass binds another.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, outputFramebuffer, 0);
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }
    }

    public int getIndex() {return index;}

    /**
     * Returns 0 until onDraw has run once, because the array starts zeroed.
     */
    public int getOutputFramebuffer() {return outputFramebuffer[0];}

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void onInit() {
        super.onInit();
    }
}
