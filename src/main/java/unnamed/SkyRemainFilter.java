/*
 * Renders an image through a chain of GPUImage passes that treat sky and non-sky areas separately.
 * The whole image gets a color lookup and an optional color blend. When sky bitmaps exist,
 * SkyDetectFilter builds a sky texture that gets its own lookup and color blend before
 * SourceOverMixFilter combines it with the adjusted image. Intermediate results go to offscreen
 * textures through one shared framebuffer, and only the last pass draws into the output
 * framebuffer. onOutputSizeChanged allocates those textures and loads the four asset bitmaps,
 * which decides which optional passes onDraw runs, so it must precede onDraw. setMix splits one
 * strength value between the adjust filters and the final source-over mix.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;
import unnamed.GlRenderer.RenderSource;

public class SkyRemainFilter extends AbstractLayerFilter {

    /**
     * Asset paths of the four bitmaps; a null path skips loading that bitmap in
     * onOutputSizeChanged.
     */
    private final String lookupPath;
    private final String colorPath;
    private final String skyLookupPath;
    private final String skyColorPath;
    /**
     * Offscreen render targets, texturesPerStep of them, each written by one pass of onDraw.
     */
    private int[] textures;
    private int[] framebuffers;
    private Size outputSize;
    private GPUImageLookupFilter lookupFilter;
    private GPUImageLookupFilter skyLookupFilter;
    private GPUImageMixBlendFilter colorFilter;
    private GPUImageMixBlendFilter skyColorFilter;
    private SkyDetectFilter skyDetectFilter;
    private SourceOverMixFilter sourceOverFilter; // combine sky and nonsky layer after applying lookup and sky lookup to respected layer
    /**
     * Set in onOutputSizeChanged from whether each bitmap loaded; hasColor and hasSky choose which
     * passes onDraw runs.
     */
    private boolean hasColor;
    private boolean hasLookup;
    private boolean hasSkyColor;
    private boolean hasSkyLookup;
    private boolean hasSky;
    private boolean initialized;
    private boolean texturesAllocated;
    private float mix;
    private AdjustFilter adjustFilter;
    private AdjustFilter imageAdjustFilter;
    /**
     * When false, onDraw ends after the first adjust pass even if sky bitmaps loaded.
     */
    private boolean adjustEnabled = true;
    private boolean resizeBitmaps;
    /**
     * Six covers the longest chain: lookup, color, image adjust, sky detect, sky lookup and sky
     * color.
     */
    private int texturesPerStep;
    private boolean ready = true;
    private boolean showDebug;
    /**
     * Becomes true after the first completed frame, so the per-step debug logs print only once.
     */
    private boolean drawn;
    /**
     * These field buffers serve the offscreen passes, and flippedTextureBuffer serves the passes
     * into the output framebuffer. Inside onDraw the parameters of the same names shadow the
     * fields, so the fields are reached through "this.".
     */
    private FloatBuffer cubeBuffer;
    private FloatBuffer textureBuffer;
    private FloatBuffer flippedTextureBuffer;

    /**
     * initFilters comes last because it builds the sub-filters and applies mix to them. No bitmap
     * or GL object is created until onOutputSizeChanged.
     */
    public SkyRemainFilter(String lookupPath, String colorPath, String skyLookupPath, String skyColorPath, boolean showDebug, float mix) {
        this.lookupPath = lookupPath;
        this.colorPath = colorPath;
        this.skyLookupPath = skyLookupPath;
        this.skyColorPath = skyColorPath;
        this.showDebug = showDebug;
        this.mix = mix;

        cubeBuffer = GlBufferUtil.createFloatBuffer(RenderSource.CUBE_OES);
        textureBuffer = GlBufferUtil.createFloatBuffer(RenderSource.TEXTURE_0);
        flippedTextureBuffer = GlBufferUtil.createFloatBuffer(RenderSource.TEXTURE_0);

        resizeBitmaps = true;
        initFilters();
    }

    /**
     * The constructor sets resizeBitmaps, so assets load through loadFromAssetsSized with 512 by
     * 512.
     */
    private Bitmap loadBitmap(String path) {
        return resizeBitmaps ? AssetBitmapLoader.loadFromAssetsSized(path, 512, 512) : AssetBitmapLoader.loadFromAssets(path);
    }

    /**
     * android.util.Size needs API 21, hence the annotation. Unless forced, this returns early when
     * the stored size matches in width or in height. Otherwise the old GL textures and
     * framebuffers are deleted before new ones are made, so that reallocation does not leave the
     * previous set behind. It must run with a current GL context.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void allocateTextures(final int width, final int height, int count, boolean force) {
        if (!force && outputSize != null && (outputSize.getWidth() == width || outputSize.getHeight() == height)) {
            return;
        }
        outputSize = new Size(width, height);

        if (this.textures != null) {
            GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
        }
        if (this.framebuffers != null) {
            GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
        }
        this.textures = GlBufferUtil.createTextures(width, height, count);
        // One framebuffer is shared by every pass; attachTexture changes which texture it renders
        // into.
        this.framebuffers = GlBufferUtil.createFramebuffers(1);

        texturesAllocated = true;
    }

    private static final String TAG = "e";

    private void logBitmapSize(Bitmap bitmap, String tag) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        Log.d(TAG, "debugLog: " + tag + " \t/ Size = " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /**
     * The index must be below textures.length; onDraw uses at most 5.
     */
    private void attachTexture(int index) {
        // attach the texture at this index to the bound framebuffer
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[index], 0);
    }

    /**
     * setMix reaches adjustFilter, imageAdjustFilter and sourceOverFilter, so it must follow their
     * creation. GL programs come later, in onInit.
     */
    private void initFilters() {
        lookupFilter = new GPUImageLookupFilter();
        skyLookupFilter = new GPUImageLookupFilter();
        colorFilter = new NormalBlendFilter();
        skyColorFilter = new NormalBlendFilter();
        skyDetectFilter = new SkyDetectFilter();
        sourceOverFilter = new SourceOverMixFilter();
        adjustFilter = new AdjustFilter();
        imageAdjustFilter = new AdjustFilter();

        setMix(mix);

        texturesPerStep = 6;
    }

    @Override
    public void setMix(float mix) {
        // Only values above 1 are clamped; negative values pass through unchanged.
        if (mix > 1) {
            mix = 1;
        }
        this.mix = mix;
        float texturesAmount = 5;

        /*
        if mix< 0.5, adjust mix 0-1, source over mix = 0
        if mix> 0.5, adjust mix = 1, source over =0 -> 1
         */

        // 10 = 2*5

        float adjustValue = mix * 10 / texturesAmount;
        if (adjustValue >= 1) {
            adjustValue = 1;
        }

        // With texturesAmount 5 the factor is 2. Mix 0.25 gives adjust 0.5 and source-over 0. Mix
        // 0.75 gives adjust 1 and source-over (0.75 - 0.5) * 2 = 0.5. Mix 1 gives 1 for both.
        adjustFilter.setMix(adjustValue);
        imageAdjustFilter.setMix(adjustValue);

        sourceOverFilter.setMix(mix < 0.5F ? 0 : ((mix - 0.5F) * 10 / texturesAmount));
    }


    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // Reallocation is forced, so every size change replaces all six textures.
        allocateTextures(width, height, texturesPerStep, true);


        if (lookupPath != null) {
            // Each filter's bitmap is recycled and the filter destroyed before reloading, so a
            // resize reloads all four assets. A failed load clears the matching flag, which drops
            // that pass from onDraw.
            lookupFilter.recycleBitmap();
            lookupFilter.onDestroy();
            final Bitmap bitmap = loadBitmap(lookupPath);
            lookupFilter.setBitmap(bitmap);
            hasLookup = bitmap != null;
            logBitmapSize(bitmap, lookupPath);
        }

        if (colorPath != null) {
            colorFilter.recycleBitmap();
            colorFilter.onDestroy();
            final Bitmap bitmap = loadBitmap(colorPath);
            colorFilter.setBitmap(bitmap);
            hasColor = bitmap != null;
            logBitmapSize(bitmap, colorPath);
        }

        if (skyLookupPath != null) {
            skyLookupFilter.recycleBitmap();
            skyLookupFilter.onDestroy();
            final Bitmap bitmap = loadBitmap(skyLookupPath);
            skyLookupFilter.setBitmap(bitmap);
            hasSkyLookup = bitmap != null;
            logBitmapSize(bitmap, skyLookupPath);
        }

        if (skyColorPath != null) {
            skyColorFilter.recycleBitmap();
            skyColorFilter.onDestroy();
            final Bitmap bitmap = loadBitmap(skyColorPath);
            skyColorFilter.setBitmap(bitmap);
            hasSkyColor = bitmap != null;
            logBitmapSize(bitmap, skyColorPath);
        }

        // Either sky bitmap is enough to run the whole sky branch, sky detection included.
        hasSky = hasSkyColor || hasSkyLookup;

    }

    /**
     * Trace with color and both sky bitmaps: lookup writes texture 0, color 1, image adjust 2, sky
     * detect 3, sky lookup 4 and sky color 5, and source-over then draws 2 with 5 as second source
     * into the output. Without color every index drops by one. Offscreen passes use the field
     * buffers; passes into the output framebuffer use the caller's cube buffer and
     * flippedTextureBuffer.
     */
    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        // the adjusting and final step messages are logged once at the end of the pass
        String logTag = "";
        String logMessage = "";
        try {

            // Binds the shared framebuffer so that attachTexture attaches textures to it.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
            attachTexture(0);
            // Runs on every frame and reads the input texture into texture 0.
            lookupFilter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);
            if (!drawn)
                Log.d(TAG, "onDraw: " + lookupPath + " / " + "STEP " + 1 + " - " + "LOOKUP ");

            int index = 0;
            int nextIndex;
            // index and nextIndex point at the latest non-sky result: 1 after the color pass,
            // otherwise 0.
            if (hasColor) {
                nextIndex = 1;
                index = 1;
            } else {
                nextIndex = 0;
                index = 0;
                if (!drawn)
                    Log.d(TAG, "onDraw: " + lookupPath + " / " + "STEP " + 2 + " - " + "COLOR SKIP ");
            }

            if (hasColor) {
                attachTexture(nextIndex);
                colorFilter.ifNeedInit();
                // Blends over the lookup result in textures[0]. ifNeedInit prepares a filter that
                // setBlendMode swapped in after onInit.
                colorFilter.onDraw(textures[nextIndex - 1], this.cubeBuffer, this.textureBuffer);
                if (!drawn)
                    Log.d(TAG, "onDraw: " + lookupPath + " / " + "STEP " + 2 + " - " + "COLOR ");

            }


            // Without sky bitmaps, or with adjust disabled, one adjust pass draws the input with
            // textures[index] as second source straight into the output, and the frame ends here.
            if (!hasSky || !adjustEnabled) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getOutputFramebuffer());
                adjustFilter.filterSourceTexture2 = textures[index];

                adjustFilter.onDraw(textureId, cubeBuffer, this.flippedTextureBuffer);
                if (!drawn) {
                    logTag = TAG;
                    logMessage = "onDraw: " + lookupPath + " / STEP 3 - " + "ADJUSTING";
                }
                drawn = true;
                Log.d(logTag, logMessage);
                return;
            }


            // combine adjust with orginal
            nextIndex += 1;
            // Kept as the base texture of the final source-over pass.
            int adjustedIndex = nextIndex;
            attachTexture(nextIndex);

            // nextIndex - 1 equals index here, so the second source is the latest non-sky result.
            imageAdjustFilter.filterSourceTexture2 = textures[nextIndex - 1];
            imageAdjustFilter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);

            if (!drawn)
                Log.d(TAG, "onDraw: " + lookupPath + " / " + "STEP " + 3 + " - " + "IMAGE " + "ADJUSTING");


            nextIndex += 1;
            attachTexture(nextIndex);
            // Reads the original input, not the filtered image; its output feeds the next sky
            // pass.
            skyDetectFilter.onDraw(textureId, this.cubeBuffer, this.textureBuffer);
            if (!drawn)
                Log.d(TAG, "onDraw: " + "DETECT SKY");


            if (hasSkyLookup) {
                nextIndex += 1;
                attachTexture(nextIndex);

                skyLookupFilter.onDraw(textures[nextIndex - 1], this.cubeBuffer, this.textureBuffer);
                if (!drawn)
                    Log.d(TAG, "onDraw: " + skyLookupPath + " / STEP 4 - "  + "SKY LOOKUP");
            }
            // Reads whichever sky texture came last: the sky lookup result or the detection
            // result. ifNeedInit covers a filter replaced by applyBlendMode.
            if (hasSkyColor) {
                nextIndex += 1;
                attachTexture(nextIndex);

                skyColorFilter.ifNeedInit();
                skyColorFilter.onDraw(textures[nextIndex - 1], this.cubeBuffer, this.textureBuffer);
                if (!drawn)
                    Log.d(TAG, "onDraw: " + skyLookupPath + " / STEP 5 - " + "SKY COLOR");
            }


            // final result
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getOutputFramebuffer());
            // textures[nextIndex] holds the last sky pass, given as second source over the
            // adjusted image, weighted by the source-over mix from setMix.
            sourceOverFilter.filterSourceTexture2 = textures[nextIndex];
            sourceOverFilter.onDraw(textures[adjustedIndex], cubeBuffer, this.flippedTextureBuffer);
            if (!drawn) {
                logTag = TAG;
                logMessage = "onDraw: " + lookupPath + " / " + "STEP " + 5 + " - " + "SKY Source Over And " + "FBO-0";
            }

            drawn = true;
            Log.d(logTag, logMessage);


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBlendMode(BlendMode blendMode, float mixAmount) {
        // Amounts above 1 are clamped. The new filter takes over the old one's bitmap, which
        // onOutputSizeChanged loads from colorPath, and gets its program in onInit or onDraw.
        if (mixAmount > 1) {
            mixAmount = 1;
        }
        Bitmap bitmap = null;
        if (colorFilter != null) {
            bitmap = colorFilter.getBitmap();
            colorFilter.destroy();
        }
        colorFilter = createBlendFilter(blendMode);
        colorFilter.setMix(mixAmount);
        colorFilter.setBitmap(bitmap);
    }

    @Override
    public void setOpacityPercent(int opacity) {
        // Converts percent to a fraction, so 50 becomes 0.5 before setMix clamps and splits it.
        setMix(opacity / 100f);
    }

    @Override
    public void applyBlendMode(BlendMode blendMode, float mixAmount) {
        // Same clamp as setBlendMode; only values above 1 change.
        if (mixAmount > 1) {
            mixAmount = 1;
        }
        Bitmap bitmap = null;
        if (skyColorFilter != null) {
            bitmap = skyColorFilter.getBitmap();
            skyColorFilter.destroy();
        }
        // Replaces the sky color filter, keeping its bitmap, which comes from skyColorPath in
        // onOutputSizeChanged.
        skyColorFilter = createBlendFilter(blendMode);
        skyColorFilter.setMix(mixAmount);
        skyColorFilter.setBitmap(bitmap);
    }

    @Override
    public void onInit() {
        // Prepares every sub-filter's program in the GL context. Filters replaced later by the
        // blend-mode setters are prepared lazily in onDraw.
        super.onInit();
        lookupFilter.ifNeedInit();
        skyLookupFilter.ifNeedInit();
        colorFilter.ifNeedInit();
        skyColorFilter.ifNeedInit();
        skyDetectFilter.ifNeedInit();
        sourceOverFilter.ifNeedInit();
        adjustFilter.ifNeedInit();
        imageAdjustFilter.ifNeedInit();
        initialized = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag skips GL deletion when onOutputSizeChanged never allocated anything. Each
        // filter's bitmap is recycled before the filter is destroyed.
        if (texturesAllocated) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        }

        Log.d(TAG, "onDestroy: Recycling");

        lookupFilter.recycleBitmap();
        lookupFilter.destroy();
        skyLookupFilter.recycleBitmap();
        skyLookupFilter.destroy();
        colorFilter.recycleBitmap();
        colorFilter.destroy();
        skyColorFilter.recycleBitmap();

        skyColorFilter.destroy();
        skyDetectFilter.destroy();
        sourceOverFilter.destroy();

        adjustFilter.destroy();

        imageAdjustFilter.destroy();

    }

    @Override
    public String toString() {
        // Identifies the filter by its four asset paths.
        return "FilterSkyRemain{" +
                "FILE_NAME_LOOKUP='" + lookupPath + '\'' +
                ", FILE_NAME_COLOR='" + colorPath + '\'' +
                ", FILE_NAME_SKY_LOOKUP='" + skyLookupPath + '\'' +
                ", FILE_NAME_SKY_COLOR='" + skyColorPath + '\'' +
                '}';
    }
}
