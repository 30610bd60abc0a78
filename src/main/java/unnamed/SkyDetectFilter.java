package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Keeps each pixel's colour and gives it as alpha how blue the pixel is, measured as in
 * RotatingSkyFilter, so the passes after it touch the sky only.
 */
public class SkyDetectFilter extends GPUImageFilter {

    public SkyDetectFilter() {
        super(NO_FILTER_VERTEX_SHADER,
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "   mediump vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "   mediump float blueAdjustedAlpha = smoothstep(0.44, 0.52, imageColor.b / length(imageColor));\n" +
                "   gl_FragColor = vec4(imageColor.rgb, blueAdjustedAlpha);\n" +
                "}");
    }
}
