/*
 * GPU blend filter that hard-light blends a second texture onto the first per colour channel. It
 * then mixes from the base toward that result by the overlay's alpha times mixturePercent, keeping
 * the base alpha.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public final class HardLightBlendFilter extends GPUImageMixBlendFilter
{
    /**
     * E.g. a base of 0.6 with an overlay of 0.3 gives 0.36; at full overlay alpha and a
     * mixturePercent of 0.5 the output channel is 0.48, halfway between 0.6 and 0.36.
     */
    public HardLightBlendFilter()
    {
        // Each channel branches on the overlay value: below 0.5 it multiplies, otherwise it screens.
        super("#define HARDLIGHT(base, overlay) overlay < 0.5 ? 2.0 * base * overlay : 1.0 - 2.0 * (1.0 - base) * (1.0 - overlay)\n" +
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
                "    gl_FragColor = vec4(mix(base.rgb, vec3(HARDLIGHT(base.r, overlay.r), HARDLIGHT(base.g, overlay.g), HARDLIGHT(base.b, overlay.b)), overlay.a * mixturePercent), base.a);\n" +
                "}\n");
    }
}
