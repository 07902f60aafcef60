package filter;

import android.opengl.GLES20;

/**
 * A GL filter: init links its shader program (programId), setSize takes the output size and
 * destroy deletes the program. Must run on the thread that holds the GL context.
 */
public class GlFilter {
    public static final String VERTEX_SHADER = "attribute vec4 corner;\nattribute vec2 spot;\nvarying vec2 uv;\n"
            + "void main() {\n gl_Position = corner;\n uv = spot;\n}";
    public static final String FRAGMENT_SHADER = "varying highp vec2 uv;\nuniform sampler2D picture;\n"
            + "void main() {\n gl_FragColor = texture2D(picture, uv);\n}";
    public int programId;
    public boolean initialized;
    public int outputWidth;
    public int outputHeight;

    public void init() {
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(programId, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(programId);
        initialized = true;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void setSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(programId);
    }
}
