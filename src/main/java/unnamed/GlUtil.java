/*
 * Queries the renderer, vendor, version, extensions and maximum texture size from a GL10 context,
 * stores them in public static fields and logs each one. The version string is also reduced to a
 * GlVersion constant: its third space-separated word is read as a number and matched exactly
 * against the enum values.
 */
package unnamed;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlUtil {

    public static int glMaxTextureSize;
    public static String glVersionString;
    public static String glVendor;
    public static String glExtensions;
    public static GlVersion glVersion = GlVersion.UNKNOWN;
    public static String glRenderer;
    private static final String TAG = GlUtil.class.getSimpleName();

    private static void setVersionString(String glVersionString) {
        GlUtil.glVersionString = glVersionString;
    }

    private static void setMaxTextureSize(int glMaxTextureSize) {
        GlUtil.glMaxTextureSize = glMaxTextureSize;
    }

    private static void setExtensions(String glExtensions) {
        GlUtil.glExtensions = glExtensions;
    }

    private static void setRenderer(String glRenderer) {
        GlUtil.glRenderer = glRenderer;
    }

    private static void setVendor(String glVendor) {
        GlUtil.glVendor = glVendor;
    }

    /**
     * For "OpenGL ES 3.2 build", the third word "3.2" maps to ES_3_2, while a string with fewer
     * than three words gives 0.0 and UNKNOWN. A non-numeric third word or a null string is caught,
     * which leaves glVersion at its previous value.
     */
    private static void parseVersion(String glVersionString) {
        try {
            String[] parts = glVersionString.split(" ");
            float versionValue = 0.0f;
            if (parts.length >= 3) {
                versionValue = Float.parseFloat(parts[2]);
            }
            glVersion = GlVersion.fromValue(versionValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GL10 calls need a GL context that is current on the calling thread.
     */
    public static void readFromGl(GL10 gl) {
        setRenderer(gl.glGetString(GL10.GL_RENDERER));
        setVendor(gl.glGetString(GL10.GL_VENDOR));
        setVersionString(gl.glGetString(GL10.GL_VERSION));
        parseVersion(gl.glGetString(GL10.GL_VERSION));
        setExtensions(gl.glGetString(GL10.GL_EXTENSIONS));
        IntBuffer buffer = IntBuffer.allocate(1);
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, buffer);
        // The relative get reads position 0 of a freshly allocated buffer; if it underflows, an
        // absolute read of index 0 is tried instead.
        try {
            setMaxTextureSize(buffer.get());
        } catch (BufferUnderflowException ex) {
            if (buffer.capacity() >= 1) {
                setMaxTextureSize(buffer.get(0));
            }
        }

        Log.d(TAG, "GL_RENDERER = " + glRenderer);
        Log.d(TAG, "GL_VENDOR = " + glVendor);
        // Logs the enum constant rather than the raw version string.
        Log.d(TAG, "GL_VERSION = " + glVersion);
        Log.d(TAG, "GL_EXTENSIONS = " + glExtensions);
        Log.d(TAG, "GL_MAX_TEXTURE_SIZE = " + glMaxTextureSize);
    }

    enum GlVersion {
        ES_1_0(1.0f),
        ES_2_0(2.0f),
        ES_2_1(2.1f),
        ES_3_0(3.0f),
        ES_3_1(3.1f),
        ES_3_2(3.2f),
        ES_4_0(4.0f),
        UNKNOWN(0.0f);

        private final float value;

        GlVersion(float value) {
            this.value = value;
        }

        /**
         * Compares floats exactly, so only versions that parse to one of the listed values match;
         * "3.3", for example, gives UNKNOWN.
         */
        public static GlVersion fromValue(float value) {
            for (GlVersion version : values()) {
                if (version.getValue() == value) {
                    return version;
                }
            }
            return GlVersion.UNKNOWN;
        }

        public float getValue() {
            return value;
        }
    }

}
