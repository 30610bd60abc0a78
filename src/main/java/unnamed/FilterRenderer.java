/*
 * Draws a four-vertex triangle strip from an external OES texture with a GLES20 program, whose
 * attribute and uniform locations are looked up by name. initialize must run with a current GL
 * context before draw does any drawing. draw first drains a task queue, then binds positions,
 * texture coordinates and the texture before issuing the draw call. onPreDraw and onInitialized
 * are empty hooks for subclasses.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public class FilterRenderer {
    protected int program;
    protected int texCoordAttrib;
    protected int textureUniform;
    protected int positionAttrib;
    protected int outputWidth;
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();
    private boolean initialized;
    protected int outputHeight;

    public final void initialize() {
        createProgram();
        initialized = true;
        onInitialized();
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);

        runPendingTasks();

        // Tasks are drained even before initialization, so queued work still runs while drawing is
        // skipped.
        if (!initialized) {
            return;
        }

        cubeBuffer.position(0);
        // Each vertex takes two floats from cubeBuffer, starting at position 0; the texture
        // coordinates below use the same layout.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // With NO_TEXTURE, the texture unit and the sampler uniform are left as they were.
        if (textureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        onPreDraw();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public void onPreDraw() {
    }

    public void createProgram() {
        program = OpenGlUtils.loadProgram("", "");
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        initialized = true;
    }

    public void runPendingTasks() {
        // Runs tasks in insertion order until the queue is empty, including any tasks queued by a
        // task while it runs.
        while (!pendingTasks.isEmpty()) {
            pendingTasks.removeFirst().run();
        }
    }

    public void onInitialized() {
    }
}
