package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

/**
 * Multiply blend, which never lightens the base. It is faded over the original by overlay alpha
 * times mixturePercent, and base alpha is kept.
 */
public final class MultiplyBlendFilter extends GPUImageMixBlendFilter
{

    public MultiplyBlendFilter()
    {
        // Per channel, base * overlay. For example, base 0.5 and overlay 0.5 give 0.25.
        super("varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "\n" +
                "uniform lowp float mixturePercent;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                "    \n" +
                "    gl_FragColor = vec4(mix(base.rgb, base.rgb * overlay.rgb, overlay.a * mixturePercent), base.a);\n" +
                "}\n");
    }
}
