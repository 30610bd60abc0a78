/*
 * Renders a layered sky effect as a chain of GPU passes. Each onDraw binds one offscreen
 * framebuffer and swaps its colour attachment between textures. It applies a lookup table to the
 * input, optionally blends a colour image over that result, draws a rotating sky masked by the
 * input's blue share and lays the sky over the previous layer. A final two-input pass then
 * combines the input and the last layer into the output framebuffer. onOutputSizeChanged allocates
 * the textures and reloads the asset bitmaps, so it must run before the first onDraw. onInit
 * initialises every sub-filter, and setBlendMode swaps the colour filter and grows the texture
 * count.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public class LayeredSkyFilter extends AbstractLayerFilter
{
    private final String skyPath;
    private final String lookupPath;
    private final String colorPath;
    private GPUImageMixBlendFilter colorFilter;
    private GPUImageLookupFilter lookupFilter;
    private RotatingSkyFilter skyFilter;
    private SourceOverFilter skyOverFilter;
    private boolean colorEnabled;
    private boolean initialized;
    /**
     * Number of textures the next setupFramebuffers call allocates. It starts at 4, one per
     * offscreen pass, and grows by one with each setBlendMode call.
     */
    private int blendCount;
    private boolean skyEnabled = true;
    private boolean defaultEnabled = true;
    private int[] textures;
    private int[] framebuffers;
    private Size outputSize;
    private AdjustFilter mixFilter;
    /**
     * Strength handed to the final pass. The constructor stores it as given; later setMix calls
     * cap it at 1.
     */
    private float mixStrength;
    /**
     * Set after the first complete onDraw; until then each pass logs a step line.
     */
    private boolean firstDrawDone;
    private boolean texturesCreated;
    private boolean keepSky;

    private boolean skyLoaded;
    private boolean lookupLoaded;

    private FloatBuffer cubeBuffer;
    private FloatBuffer texCoordBuffer;
    private FloatBuffer flippedTexCoordBuffer;
    /**
     * Set to true in the constructor, so asset bitmaps are decoded within 512x512.
     */
    private boolean useScaledLoad;

    public LayeredSkyFilter(String lookupPath, String colorPath, String skyPath, boolean keepSky, float mixStrength)
    {
        this.lookupPath = lookupPath;
        this.colorPath = colorPath;
        this.skyPath = skyPath;
        this.keepSky = keepSky;
        this.mixStrength = mixStrength;
        // These geometry buffers are built once and serve every offscreen pass; the final pass
        // takes the caller's vertex buffer instead.
        cubeBuffer = GlBufferUtil.createFloatBuffer(GlRenderer.RenderSource.CUBE_OES);
        texCoordBuffer = GlBufferUtil.createFloatBuffer(GlRenderer.RenderSource.TEXTURE_0);
        flippedTexCoordBuffer = GlBufferUtil.createFloatBuffer(GlRenderer.RenderSource.TEXTURE_0);
        useScaledLoad = true;
        // The sub-filters exist from construction on, so setMix and setBlendMode can be called
        // before onInit.
        createFilters();
    }

    /**
     * Loads the asset at path as a bitmap; returns null when loading fails.
     */
    private Bitmap loadBitmap(String path)
    {
        if (useScaledLoad)
        {
            // E.g. a 2048x1024 asset is sampled by 4 and decodes at 512x256.
            return AssetBitmapLoader.loadFromAssetsSized(path, 512, 512);
        }
        else
        {
            return AssetBitmapLoader.loadFromAssets(path);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupFramebuffers(int width, int height, int textureCount, boolean force)
    {
        // Only onOutputSizeChanged calls this, with force true, so the GL objects are deleted and
        // recreated on every call there.
        if (!force)
        {
            if (outputSize != null && (outputSize.getWidth() == width || outputSize.getHeight() == height))
            {
                return;
            }
        }
        outputSize = new Size(width, height);
        // The old framebuffers and textures are deleted first so that a resize does not leave the
        // previous set allocated.
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        }
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
        // One framebuffer is reused for every layer; attachTexture swaps which texture it writes
        // into.
        framebuffers = GlBufferUtil.createFramebuffers(1);
        textures = GlBufferUtil.createTextures(width, height, textureCount);
        // Tells onDestroy that the arrays exist before it deletes them.
        texturesCreated = true;
    }

    private void logBitmap(Bitmap bitmap, String name) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Log.d("b", "debugLog: " + name + " \t/ Size = " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }

    private void attachTexture(int index)
    {
        // Retargets the bound framebuffer's colour output to textures[index]. index must be below
        // blendCount.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[index], 0);
    }

    private void createFilters()
    {
        lookupFilter = new GPUImageLookupFilter();
        colorFilter = new NormalBlendFilter(); // set to normal when no color
        skyFilter = new RotatingSkyFilter();
        skyOverFilter = new SourceOverFilter();
        mixFilter = new AdjustFilter(mixStrength);
        // One texture each for the lookup, colour, sky and source-over passes, the most onDraw
        // writes in one frame.
        blendCount = 4;
    }

    @Override
    public void setMix(float value)
    {
        // Caps values above 1, e.g. 1.5 becomes 1.0; values at or below 1, negatives included,
        // pass through unchanged.
        mixStrength = value > 1.0f ? 1.0f : value;
        mixFilter.setMix(mixStrength);
    }

    @Override
    public void onOutputSizeChanged(int width, int height)
    {
        super.onOutputSizeChanged(width, height);
        // Forced, so every size change recreates the textures at the new size with the current
        // blendCount.
        setupFramebuffers(width, height, blendCount, true);
        // The sky pass needs the output size for its aspect-ratio crop.
        skyFilter.setSize(new Point(width, height));
        if (lookupPath != null)
        {
            // The old bitmap is recycled and the filter's onDestroy run before the reload, so each
            // size change replaces the previous image instead of keeping both.
            lookupFilter.recycleBitmap();
            lookupFilter.onDestroy();
            Bitmap bitmap = loadBitmap(lookupPath);
            lookupFilter.setBitmap(bitmap);
            lookupLoaded = bitmap != null;
            logBitmap(bitmap, lookupPath);
        }
        if (skyPath != null)
        {
            skyFilter.recycleBitmap();
            skyFilter.onDestroy();
            Bitmap bitmap = loadBitmap(skyPath);
            skyFilter.setBitmap(bitmap);
            // skyLoaded gates the sky and source-over passes in onDraw; a failed load leaves both
            // out.
            skyLoaded = bitmap != null;
            logBitmap(bitmap, skyPath);
        }
        if (colorPath != null)
        {
            colorFilter.recycleBitmap();
            colorFilter.onDestroy();
            Bitmap bitmap = loadBitmap(colorPath);
            colorFilter.setBitmap(bitmap);
            // A missing or unreadable colour image disables the colour pass rather than blending
            // with no bitmap.
            colorEnabled = bitmap != null;
            logBitmap(bitmap, colorPath);
        }
    }

    @Override
    public void onDraw(int textureId, final FloatBuffer vertexBuffer, FloatBuffer textureBuffer)
    {
        super.onDraw(textureId, vertexBuffer, textureBuffer);
        try
        {
            // pos counts the textures written so far this frame; after each attachTexture it is
            // one past the texture being drawn into.
            int pos = 0;
            // Layer 0
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
            attachTexture(pos++);
            // The lookup pass reads the original input and always writes textures[0].
            lookupFilter.onDraw(textureId, cubeBuffer, texCoordBuffer);
            if (!firstDrawDone)
            {
                Log.d("b", "onDraw: " + lookupPath + " / STEP 1 - LOOKUP ");
            }
            // Layer 1 (color) if enabled
            if (colorEnabled)
            {
                attachTexture(pos++);
                colorFilter.ifNeedInit();
                // Reads the lookup result as its first input; its second input is the colour
                // bitmap.
                colorFilter.onDraw(textures[0], cubeBuffer, texCoordBuffer);
                if (!firstDrawDone)
                {
                    Log.d("b", "onDraw: " + lookupPath + " / STEP 2 - COLOR ");
                }
            }
            else
            {
                if (!firstDrawDone)
                {
                    Log.d("b", "onDraw: " + lookupPath + " / STEP 2 - COLOR SKIP ");
                }
            }
            // Layer 2 (sky / mask )
            if (skyLoaded && skyEnabled)
            {
                attachTexture(pos++);
                // The sky pass reads the original input, not the previous layer, because its alpha
                // mask comes from the input's blue share.
                skyFilter.onDraw(textureId, cubeBuffer, texCoordBuffer);
                if (!firstDrawDone)
                {
                    Log.d("b", "onDraw: " + lookupPath + " / STEP 3 - SKY ");
                }
                attachTexture(pos++);
                // With colour on, the sky went to textures[2] and this pass writes textures[3],
                // laying the sky over textures[1]. With colour off, the sky in textures[1] is laid
                // over textures[0] and the result is written to textures[2].
                skyOverFilter.filterSourceTexture2 = textures[pos - 2];
                skyOverFilter.onDraw(textures[pos - 3], cubeBuffer, texCoordBuffer);
                if (!firstDrawDone)
                {
                    Log.d("b", "onDraw: " + lookupPath + " / STEP 3 - SKY Source Over");
                }
            }
            // Leaves the offscreen framebuffer before the final pass, which writes to the
            // framebuffer getOutputFramebuffer returns.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, getOutputFramebuffer());
            // textures[pos - 1] is the last layer drawn: textures[0] with only the lookup, up to
            // textures[3] with both colour and sky.
            mixFilter.filterSourceTexture2 = textures[pos - 1];
            mixFilter.onDraw(textureId, vertexBuffer, flippedTexCoordBuffer);
            if (!firstDrawDone)
            {
                Log.d("b", "onDraw: " + lookupPath + " / STEP 4 - ADJUSTING");
            }
            // Reached only when every pass has run, so an exception before this point makes the
            // next frame log its steps again.
            firstDrawDone = true;
        }
        catch (IllegalArgumentException e)
        {
            // An IllegalArgumentException from any pass skips the rest of this frame's passes.
            e.printStackTrace();
        }
    }

    @Override
    public void setBlendMode(BlendMode mode, float mix)
    {
        // Fractions above 1 are capped, e.g. 1.2 becomes 1.
        mix = mix > 1 ? 1 : mix;
        Bitmap bitmap = null;
        if (colorFilter != null)
        {
            // Keeps the loaded colour bitmap so that switching mode needs no reload; it is null
            // until onOutputSizeChanged has loaded one.
            bitmap = colorFilter.getBitmap();
            colorFilter.destroy();
        }
        // The previous colour filter is destroyed and replaced; the new one takes over its bitmap
        // and gets its program through onInit or, once initialized, onDraw.
        colorFilter = createBlendFilter(mode);
        colorFilter.setMix(mix);
        colorFilter.setBitmap(bitmap);
        // Each call adds a texture slot, and the new count takes effect at the next
        // onOutputSizeChanged.
        blendCount++;
    }

    @Override
    public void setOpacityPercent(int percent)
    {
        // E.g. 80 gives 0.8, while 150 gives 1.5, which setMix caps at 1.
        setMix(percent / 100f);
    }

    @Override
    public void onInit()
    {
        super.onInit();
        // ifNeedInit builds each sub-filter's program only if it has none, so all passes are ready
        // before the first onDraw.
        lookupFilter.ifNeedInit();
        skyFilter.ifNeedInit();
        colorFilter.ifNeedInit();
        skyOverFilter.ifNeedInit();
        mixFilter.ifNeedInit();
        initialized = true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Skips deletion when onOutputSizeChanged never allocated the arrays.
        if (texturesCreated)
        {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        }
        Log.d("b", "onDestroy: Recycling");
        lookupFilter.recycleBitmap();
        lookupFilter.destroy();

        colorFilter.recycleBitmap();
        colorFilter.destroy();

        skyFilter.recycleBitmap();
        skyFilter.destroy();

        // The source-over and final filters are given no bitmaps in this class, so they are only
        // destroyed.
        skyOverFilter.destroy();

        mixFilter.destroy();
    }

    @Override
    public String toString()
    {
        return "FilterApplied{" +
                "FILE_NAME_LOOKUP='" + lookupPath + '\'' +
                ", FILE_NAME_COLOR='" + colorPath + '\'' +
                ", FILE_NAME_SKY='" + skyPath + '\'' +
                '}';
    }
}
