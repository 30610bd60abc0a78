/*
 * Creates OpenGL ES 2 resources for offscreen passes: float vertex data in direct buffers,
 * framebuffer names, and empty RGBA textures with linear filtering and edge clamping. The GL calls
 * need a context current on the calling thread. Nothing here attaches a texture to a framebuffer
 * or deletes any resource.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Buffers and offscreen targets for the layered filters.
 */
public class GlBufferUtil {

    /// Direct native-order buffer holding the values, read from position 0
    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float, so an eight-value quad takes 32 bytes. GL reads a direct buffer in
        // native byte order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put advances the position to the end, so it is reset to 0 for readers.
        buffer.put(values).position(0);
        return buffer;
    }

    public static int[] createFramebuffers(int count) {
        int[] framebuffers = new int[count];
        // Generates names only; a framebuffer has no storage until a texture is attached.
        GLES20.glGenFramebuffers(count, framebuffers, 0);
        return framebuffers;
    }

    /// Empty RGBA textures of the given size, to be attached as colour targets
    public static int[] createTextures(int width, int height, int count) {
        int[] textures = new int[count];
        GLES20.glGenTextures(count, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // A null pixel pointer allocates width by height storage without uploading any data.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        // Unbinds, so later texture calls cannot change the last created texture by accident.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textures;
    }
}
