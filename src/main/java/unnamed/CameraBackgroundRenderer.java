/*
 * Prepares the GL state for drawing an external texture across the whole viewport. The constructor
 * fills a direct buffer with a clip-space quad and allocates an equally sized buffer for texture
 * coordinates. init, which needs a current GL context, creates and configures the texture, builds
 * the shader program and looks up its attribute and uniform locations. Until init has run,
 * textureId stays -1 and the location fields stay 0.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL objects that draw the camera image as a full-screen quad: the external texture ARCore fills,
 * the shader program, and the quad's position and texture coordinates.
 */
public final class CameraBackgroundRenderer {
    /**
     * Passes position and texture coordinate straight through, so the quad's clip-space corners
     * become the viewport's corners.
     */
    private static final String VERTEX_SHADER = "attribute vec4 a_Position;\nattribute vec2 a_TexCoord;\nvarying vec2 v_TexCoord;\nvoid main() {\n  gl_Position = a_Position;\n  v_TexCoord = a_TexCoord;\n}\n";
    /**
     * Samples the external texture, which needs the OES external-image extension and a
     * samplerExternalOES uniform.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 v_TexCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, v_TexCoord);\n}\n";

    public final FloatBuffer quadCoords;
    public final FloatBuffer quadTexCoords;
    public int textureId = -1;
    public int program;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureUniform;

    public CameraBackgroundRenderer() {
        // Corners in the order bottom-left, bottom-right, top-left, top-right, as x, y pairs.
        float[] coords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        // Four bytes per float in native order; position is reset after the put so reads start at
        // the first vertex.
        this.quadCoords = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.quadCoords.put(coords).position(0);
        // Same eight-float capacity, left unwritten here, so it holds zeros until filled.
        this.quadTexCoords = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Creates the texture and program; must run on the GL thread with a current context. */
    public final void init() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        // The texture is bound first because the parameter calls act on the texture bound to that
        // target.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int linked = GLES20.glCreateProgram();
        GLES20.glAttachShader(linked, vertex);
        GLES20.glAttachShader(linked, fragment);
        GLES20.glLinkProgram(linked);
        int[] status = new int[1];
        GLES20.glGetProgramiv(linked, GLES20.GL_LINK_STATUS, status, 0);
        // On link failure the program is deleted and its info log goes into the exception.
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(linked);
            GLES20.glDeleteProgram(linked);
            throw new IllegalStateException("camera program link failed: " + log);
        }
        this.program = linked;
        this.positionAttrib = GLES20.glGetAttribLocation(linked, "a_Position");
        this.texCoordAttrib = GLES20.glGetAttribLocation(linked, "a_TexCoord");
        this.textureUniform = GLES20.glGetUniformLocation(linked, "sTexture");
    }

    /**
     * Returns the compiled shader handle, or deletes the shader and throws with its info log when
     * compilation fails.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("camera shader compile failed: " + log);
        }
        return shader;
    }
}
