/*
 * Wraps the OpenGL ES 2.0 setup steps: it packs float arrays into native-order direct buffers,
 * uploads them into new array buffer objects, compiles shaders, links programs and sets texture
 * parameters. Each GLES20 call acts on the GL context that is current on the calling thread, so
 * these methods must run on that thread.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.GLException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlHelper {
    /**
     * Makes one buffer name and fills it through uploadBufferData, which leaves no buffer bound
     * when it returns.
     */
    public static int createVertexBuffer(FloatBuffer fb) {
        int[] buffer = new int[1];
        GLES20.glGenBuffers(1, buffer, 0);
        int vertexBufferId = buffer[0];
        uploadBufferData(vertexBufferId, fb);
        return vertexBufferId;
    }

    public static int createVertexBufferFromArray(float[] vertices) {
        FloatBuffer buffer = toFloatBuffer(vertices);
        return createVertexBuffer(buffer);
    }


    /**
     * A link failure deletes the program before throwing, so no unusable program id is returned. A
     * 0 from glCreateProgram means no program object was made.
     */
    public static int createProgram(int vertexShader, int fragmentShader) throws GLException {
        int programId = GLES20.glCreateProgram();
        if (programId == 0) {
            throw new RuntimeException("Could not create program");
        }

        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);

        GLES20.glLinkProgram(programId);
        int[] status = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(programId);
            throw new RuntimeException("Could not link program");
        }
        return programId;
    }

    /**
     * Returns the shader handle, or 0 when compilation fails; the failed shader is deleted first,
     * so callers only need to test for zero.
     */
    public static int compileShader(String shaderCode, int shaderType) {
        final int[] status = new int[1];

        // Create a new shader object.
        final int shaderHandle = GLES20.glCreateShader(shaderType);

        // Pass in the shader source.
        GLES20.glShaderSource(shaderHandle, shaderCode);

        // Compile the shader.
        GLES20.glCompileShader(shaderHandle);

        // Get the compilation status.
        GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, status, 0);

        // If the compilation failed, return 0.
        if (status[0] == 0) {
            new StringBuilder().append("Compilation\n").append(GLES20.glGetShaderInfoLog(shaderHandle));
            GLES20.glDeleteShader(shaderHandle);
            return 0;
        }
        return shaderHandle;
    }

    /**
     * Acts on whatever texture is currently bound to textureType, so bind that texture first; both
     * axes clamp to the edge.
     */
    public static void setTextureFilter(int textureType, int magFilter, int minFilter) {
        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureType, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public static FloatBuffer toFloatBuffer(float[] array) {
        // Each float takes four bytes, so 12 floats take 48 bytes, stored in the platform's native
        // order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinding to position 0 lets GL read from the first float instead of from the end.
        buffer.put(array).position(0);
        return buffer;
    }

    public static void uploadBufferData(int vertexBufferId, FloatBuffer fb) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // The size comes from capacity, not from position, so 12 floats always send 48 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * fb.capacity(), fb,
                GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}
