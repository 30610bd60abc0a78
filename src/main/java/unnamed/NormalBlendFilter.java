/*
 * Pass-through blend filter: its shader outputs the first input's colour unchanged, so DEFAULT
 * mode leaves the image as it was.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public final class NormalBlendFilter extends GPUImageMixBlendFilter
{
    public NormalBlendFilter()
    {
        // mixturePercent and the second texture are declared but not read, so setMix has no
        // visible effect with this shader.
        super("varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "\n" +
                "uniform highp float mixturePercent;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    highp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    \n" +
                "    gl_FragColor = base;\n" +
                "    \n" +
                "}\n");
    }
}
