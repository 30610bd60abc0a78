/*
 * Overlay blend filter. It works like hard light, but the per-channel branch tests the base
 * instead of the second texture, then mixes by the overlay's alpha times mixturePercent, keeping
 * the base alpha.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public final class OverlayBlendFilter extends GPUImageMixBlendFilter
{
    /**
     * E.g. with an overlay of 0.8, a base of 0.3 gives 0.48 and a base of 0.7 gives 0.88.
     */
    private static String overlayShader = "#define OVERLAY(base, overlay) base < 0.5 ? (2.0 * base * overlay) : (1.0 - 2.0 * (1.0 - base) * (1.0 - overlay))\n" +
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
            "    gl_FragColor = vec4(mix(base.rgb, vec3(OVERLAY(base.r, overlay.r), OVERLAY(base.g, overlay.g), OVERLAY(base.b, overlay.b)), overlay.a * mixturePercent), base.a);\n" +
            "}\n";

    public OverlayBlendFilter()
    {
        super(overlayShader);
    }
}
