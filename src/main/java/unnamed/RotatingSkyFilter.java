/*
 * Two-input GPU filter that paints a sky image into the regions of a photo that read as blue sky.
 * The first input supplies only an alpha mask. The second is the sky, zoomed in, cropped to the
 * output's aspect ratio and rotated about its centre by a tilt angle. setSize feeds the width and
 * height uniforms, and each draw reads a new tilt from SharedMix, smooths it and uploads it just
 * before drawing.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class RotatingSkyFilter extends GPUImageTwoInputFilter
{
    private int widthUniform;
    private int heightUniform;
    private int tiltUniform;
    private Point size;
    private boolean autoTilt = true;
    /**
     * Each smoothing step covers one third of the gap to the new reading.
     */
    private int smoothFactor = 3;
    private float lastTilt = 0f;
    private float currentTilt;
    /**
     * When useFixedTilt is set, fixedTilt replaces the smoothed tilt on each draw.
     */
    private float fixedTilt;
    private boolean useFixedTilt = false;

    public RotatingSkyFilter()
    {
        // For the crop, at 1080x1920 the ratio is 0.5625, so the sky's x spans 0.275 to 0.725 and
        // its y spans 0.1 to 0.9, a centred window with the output's shape. The mask divides blue
        // by the length of all four channels: opaque pure blue gives 0.707 and is fully masked in,
        // while opaque mid-grey gives 0.378 and is masked out.
        super("varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform mediump float width;\n" +
                "uniform mediump float height;\n" +
                "uniform mediump float tiltDegree;\n" +
                "\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "\n" +
                "mediump vec4 getRotatedSky()\n" +
                "{\n" +
                "   mediump float zoom = 0.8;\n" +
                "   mediump float ratio = width / height;\n" +
                "   mediump float xRatio = ratio < 1.0 ? ratio : 1.0;\n" +
                "   mediump float yRatio = ratio < 1.0 ? 1.0 : 1.0 / ratio;\n" +
                "   mediump float x = textureCoordinate2.x * zoom * xRatio;\n" +
                "   mediump float y = textureCoordinate2.y * zoom * yRatio;\n" +
                "   x += (1.0 - zoom * xRatio) / 2.0;\n" +
                "   y += (1.0 - zoom * yRatio) / 2.0;\n" +
                "   mediump vec2 uv = vec2(x, y);\n" +
                "   mediump float rot = radians(tiltDegree);\n" +
                "   uv -= 0.5;\n" +
                "   mediump mat2 m = mat2(cos(rot), sin(rot), -sin(rot), cos(rot));\n" +
                "   uv = m * uv;\n" +
                "   uv += 0.5;\n" +
                "   return texture2D(inputImageTexture2, uv);\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "   mediump vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "   mediump float blueAdjustedAlpha = smoothstep(0.44, 0.52, imageColor.b / length(imageColor));\n" +
                "\n" +
                "   mediump vec4 sky = getRotatedSky();\n" +
                "\n" +
                "   gl_FragColor = vec4(sky.rgb, blueAdjustedAlpha);\n" +
                "}");
    }

    /**
     * Moves lastTilt a third of the way toward the reading, taking the shorter way round the
     * circle. E.g. a lastTilt of 350 and a reading of 10 give a diff of -340, wrapped to 20, so
     * lastTilt becomes about 356.7. Negative readings and changes under 1 degree return
     * currentTilt unchanged.
     */
    private float smoothTilt(float reading) {
        float diff;
        if (reading < 0) {
            return currentTilt;
        }

        diff = reading - lastTilt;

        if (diff > 180) {
            diff = diff - 360;
        }

        if (diff < -180) {
            diff = diff + 360;
        }

        float step = diff / smoothFactor;
        if (Math.abs(diff) < 1f) {
            return currentTilt;
        }
        lastTilt = lastTilt + step;
        return lastTilt;
    }

    private void updateSize()
    {
        // Without a size the uniforms get 1x1, which gives an aspect ratio of 1.
        if (size == null) {
            size = new Point(1, 1);
        }
        setFloat(widthUniform, size.x);
        setFloat(heightUniform, size.y);
    }

    public void setSize(Point size)
    {
        this.size = size;
        updateSize();
    }

    @Override
    public void onInitialized()
    {
        super.onInitialized();
        // A size set before onInit was queued with no uniform locations.
        updateSize();
    }

    @Override
    public void onInit()
    {
        super.onInit();
        widthUniform = GLES20.glGetUniformLocation(getProgram(), "width");
        heightUniform = GLES20.glGetUniformLocation(getProgram(), "height");
        tiltUniform = GLES20.glGetUniformLocation(getProgram(), "tiltDegree");
        // Starting both values at the current reading makes the first draw's smoothing begin there
        // rather than at 0.
        currentTilt = SharedMix.getMix();
        lastTilt = currentTilt;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDrawArraysPre()
    {
        super.onDrawArraysPre();
        // autoTilt defaults to true; turning it off holds the sky level at 0 degrees unless a
        // fixed tilt is set.
        currentTilt = autoTilt ? smoothTilt(SharedMix.getMix()) : 0f;
        if (useFixedTilt)
        {
            currentTilt = fixedTilt;
        }
        // Set directly rather than queued, because this runs inside the draw with the program in
        // use.
        GLES20.glUniform1f(tiltUniform, currentTilt);
    }
}
