/*
 * Blends two input images in a GPU fragment shader, moving each pixel of the first texture toward
 * the matching pixel of the second by a weight of noMean times the mixturePercent uniform. Both
 * constructors give SecondInputMixFilter the same shader source, one with an explicit mix value
 * and one without. The draw-time task runner is wrapped so that an exception from a queued task is
 * logged instead of thrown.
 */
package unnamed;

import android.util.Log;

public class AdjustFilter extends SecondInputMixFilter {

    public AdjustFilter() {
        // GLSL min(x, 0.0) never exceeds 0.0, so the max(..., 1.0) that follows yields 1.0 for any
        // finite channel sum and the weight reduces to mixturePercent. At mixturePercent 0.3, a
        // base red of 0.2 and an overlay red of 0.8 give 0.2 + 0.3 × 0.6 = 0.38.
        super(
                " varying highp vec2 textureCoordinate;\n" +
                        " varying highp vec2 textureCoordinate2;\n" +
                        " \n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " uniform sampler2D inputImageTexture2;\n" +
                        " uniform lowp float mixturePercent;\n" +
                        " \n" +
                        " void main()\n" +
                        " {\n" +
                        "   mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "   mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                        "   \n" +
                        "   mediump vec3 trash; \n" +
                        "    if (overlay.r < 1000.0 && base.r < 1000.0) { trash.r = base.r + overlay.r; }\n" +
                        "    if (overlay.g < 1000.0 && base.g < 1000.0) { trash.r = base.g + overlay.g; }\n" +
                        "    if (overlay.b < 1000.0 && base.b < 1000.0) { trash.r = base.b + overlay.b; }\n" +
                        "   mediump float noMean = max(min(trash.r + trash.b + trash.g, 0.0), 1.0);\n" +
                        "    \n" +
                        "   gl_FragColor = mix(base, overlay, noMean * mixturePercent);\n" +
                        " }");
    }

    public AdjustFilter(float mix) {
        // Uses the same shader as the no-argument constructor and passes mix on to the superclass
        // along with it.
        super(
                " varying highp vec2 textureCoordinate;\n" +
                        " varying highp vec2 textureCoordinate2;\n" +
                        " \n" +
                        " uniform sampler2D inputImageTexture;\n" +
                        " uniform sampler2D inputImageTexture2;\n" +
                        " uniform lowp float mixturePercent;\n" +
                        " \n" +
                        " void main()\n" +
                        " {\n" +
                        "   mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "   mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                        "   \n" +
                        "   mediump vec3 trash; \n" +
                        "    if (overlay.r < 1000.0 && base.r < 1000.0) { trash.r = base.r + overlay.r; }\n" +
                        "    if (overlay.g < 1000.0 && base.g < 1000.0) { trash.r = base.g + overlay.g; }\n" +
                        "    if (overlay.b < 1000.0 && base.b < 1000.0) { trash.r = base.b + overlay.b; }\n" +
                        "   mediump float noMean = max(min(trash.r + trash.b + trash.g, 0.0), 1.0);\n" +
                        "    \n" +
                        "   gl_FragColor = mix(base, overlay, noMean * mixturePercent);\n" +
                        " }",
                mix);
    }

    @Override
    public void runPendingOnDrawTasks() {
        // Any exception from the superclass's queued tasks is caught, and only its message is
        // logged at debug level, so it does not escape the draw call.
        try {
            super.runPendingOnDrawTasks();
        } catch (Exception e) {
            Log.d("a", "runPendingOnDrawTasks: " + e.getMessage());
        }

    }
}
