/*
 * Composites a second texture over the first in a GPU fragment shader, weighting each pixel by the
 * overlay's alpha. It declares no mix uniform, and like AdjustFilter it logs exceptions from
 * queued draw-time tasks instead of throwing them.
 */
package unnamed;

import android.util.Log;

public class SourceOverFilter extends SecondInputMixFilter {

    public SourceOverFilter() {
        // The weight is overlay.a times noMean. With noMean at 1.0 and an overlay alpha of 0.25, a
        // base red of 0.4 and an overlay red of 0.8 give 0.4 + 0.25 × 0.4 = 0.5. An opaque overlay
        // replaces the base, and a fully transparent one leaves it unchanged.
        super(
                " varying highp vec2 textureCoordinate;\n" +
                        " varying highp vec2 textureCoordinate2;\n" +
                        " \n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " uniform sampler2D inputImageTexture2;\n" +
                        " \n" +
                        " void main()\n" +
                        " {\n" +
                        "   mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "   mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                        "   \n" +
                        "   mediump vec3 trash; \n" +
                        "    if (overlay.r < 1000.0 && base.r < 1000.0) { trash.r = base.r + overlay.r; }\n" +
                        "    if (overlay.g < 1000.0 && base.g < 1000.0) { trash.g = base.g + overlay.g; }\n" +
                        "    if (overlay.b < 1000.0 && base.b < 1000.0) { trash.b = base.b + overlay.b; }\n" +
                        "   mediump float noMean = max(min(trash.r + trash.b + trash.g, 0.0), 1.0);\n" +
                        "    \n" +
                        "   gl_FragColor = mix(base, overlay, overlay.a * noMean);\n" +
                        " }");
    }

    @Override
    public void runPendingOnDrawTasks() {
        try {
            super.runPendingOnDrawTasks();
        } catch (Exception e) {
            Log.d("b", "runPendingOnDrawTasks: " + e.getMessage());
        }
    }
}
