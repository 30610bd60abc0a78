package unnamed;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

/**
 * Mix blend whose second input is a texture set by the caller, bound for inputImageTexture2 when the filter draws.
 */
public class SecondInputMixFilter extends GPUImageMixBlendFilter {
    public int filterSourceTexture2;

    public SecondInputMixFilter(String fragmentShader) {
        super(fragmentShader);
    }

    public SecondInputMixFilter(String fragmentShader, float mix) {
        super(fragmentShader, mix);
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture2);
    }
}
