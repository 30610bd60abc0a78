/*
 * Screen blend filter: each channel becomes one minus the product of both inverted channels. The
 * base is then mixed toward that value by the overlay's alpha times mixturePercent, keeping the
 * base alpha.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public final class ScreenBlendFilter extends GPUImageMixBlendFilter
{

    /**
     * E.g. a base of 0.5 and an overlay of 0.5 give 0.75; the screened value is never darker than
     * either input.
     */
    public ScreenBlendFilter()
    {
        super("#define SCREEN(base, overlay) 1.0 - (1.0 - base) * (1.0 - overlay)\n" +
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
                "    gl_FragColor = vec4(mix(base.rgb, vec3(SCREEN(base.r, overlay.r), SCREEN(base.g, overlay.g), SCREEN(base.b, overlay.b)), overlay.a * mixturePercent), base.a);\n" +
                "}\n");
    }
}
