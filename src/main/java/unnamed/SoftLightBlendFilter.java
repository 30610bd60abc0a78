/*
 * Soft-light blend filter. Each channel uses a multiply-and-square form when the overlay is below
 * 0.5 and a square-root form otherwise, then mixes from the base by the overlay's alpha times
 * mixturePercent, keeping the base alpha.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public final class SoftLightBlendFilter extends GPUImageMixBlendFilter
{

    /**
     * E.g. a base of 0.5 with an overlay of 0.25 gives 0.25 + 0.125 = 0.375, while an overlay of
     * exactly 0.5 takes the second branch and returns the base unchanged.
     */
    public SoftLightBlendFilter()
    {
        super("#define SOFTLIGHT(base, overlay) (overlay < 0.5) ? 2.0 * base * overlay + base * base * (1.0 - 2.0 * overlay) : sqrt(base) * (2.0 * overlay - 1.0) + 2.0 * base * (1.0 - overlay)\n" +
                "\n" +
                "varying highp vec2 textureCoordinate;\n" +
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
                "    gl_FragColor = vec4(mix(base.rgb, vec3(SOFTLIGHT(base.r, overlay.r), SOFTLIGHT(base.g, overlay.g), SOFTLIGHT(base.b, overlay.b)), overlay.a * mixturePercent), base.a);\n" +
                "}\n");
    }
}
