/*
 * Renders a camera-style external texture into an offscreen RGBA texture, applying rotation and
 * horizontal mirroring through texture coordinates, using one shared instance reached through a
 * lazily loaded holder class. The first applyFilter call builds the shader program and direct
 * float buffers, and a later call with no output texture creates one together with a single
 * framebuffer. Each call draws a four-vertex strip into that framebuffer and returns the output
 * texture id. The program, texture and framebuffers fields carry state between calls, and release
 * resets them so the next applyFilter rebuilds everything. All GLES20 calls here need a current GL
 * context on the calling thread.
 */
package app.render2;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_COLOR_ATTACHMENT0;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;

/**
 * 绘制管线 (渲染)
 */
public class GlFilter {
    /**
     * Refilled with new rotation/mirror coordinates on every applyFilter call, then rewound so GL
     * reads from index 0.
     */
    public FloatBuffer texCoordBuffer;
    /**
     * Filled once when the program is built and never rewritten afterwards.
     */
    public FloatBuffer vertexBuffer;
    /**
     * Holds a single framebuffer id, generated in createTexture and shared by every texture it
     * creates; release sets it back to null.
     */
    public int[]       framebuffers = null;
    /**
     * -1 means not built yet; any value not above zero makes applyFilter build the program again.
     */
    public int         program      = -1;
    /**
     * Output texture, created on the first applyFilter call and reused afterwards, so its size is
     * fixed by that call's width and height.
     */
    public int         texture      = -1;

    /************************************************************************************************************
     功能: 获取 接口
     参数: VOID
     返回: GLFILTER 单例
     ************************************************************************************************************/
    public static GlFilter getInstance () {
        return SingletonHolder.getInstance();
    }

    /************************************************************************************************************
     功能: 单例模式
     参数: VOID
     返回: VOID
     ************************************************************************************************************/
    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        public static final GlFilter INSTANCE = new GlFilter();

        public static GlFilter getInstance () {
            return INSTANCE;
        }
    }

    /************************************************************************************************************
     功能: 构造函数
     参数: VOID
     返回: VOID
     ************************************************************************************************************/
    public GlFilter () {
    }

    /************************************************************************************************************
     功能: 将输入纹理按旋转/镜像绘制到离屏纹理
     参数: inputTexture:纹理ID, width:宽, height:高, rotation:旋转角度, mirrorHor:是否镜像
     返回: 输出纹理ID, program 无效时返回 -1
     ************************************************************************************************************/
    public int applyFilter (int inputTexture, int width, int height, int rotation, boolean mirrorHor) {
        // Buffers are direct and in native byte order, at four bytes per float, because GL reads
        // them outside the Java heap.
        if (program <= 0) {
            program = GlDebug.createProgram();
            vertexBuffer = ByteBuffer.allocateDirect(GlDebug.vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexBuffer.put(GlDebug.vertexCoords).position(0);
            texCoordBuffer = ByteBuffer.allocateDirect(GlDebug.textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            texCoordBuffer.clear();
            texCoordBuffer.put(GlDebug.textureCoords).position(0);
        }
        // A negative program id makes the call return -1 without drawing.
        if (program < 0) {
            return -1;
        }

        float[] textureCoords = GlDebug.getTextureCoords(rotation, mirrorHor, true);
        // clear resets position and limit so put writes from the start; position(0) then rewinds
        // for GL.
        texCoordBuffer.clear();
        texCoordBuffer.put(textureCoords).position(0);
        GlDebug.checkGlError("preProcess");

        GLES20.glUseProgram(program);
        GlDebug.checkGlError("glUseProgram");

        // Later calls with a different width or height keep this texture and change only the
        // viewport.
        if (texture <= 0) {
            texture = createTexture(width, height);
            GlDebug.bindTextureToFramebuffer(texture, framebuffers[0], width, height);
        }
        GLES20.glBindTexture(GL_TEXTURE_2D, texture);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        // Attaching the output texture to the framebuffer routes the draw below into it instead of
        // the screen.
        GLES20.glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, texture, 0);

        vertexBuffer.position(0);
        int vertexHandle = GLES20.glGetAttribLocation(program, "position");
        // Two floats per vertex with stride 0, meaning tightly packed.
        GLES20.glVertexAttribPointer(vertexHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(vertexHandle);
        GlDebug.checkGlError("glEnableVertexAttributeArray");

        // clear moves the position back to 0, so GL reads the coordinates from their first
        // element.
        texCoordBuffer.clear();
        int texCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");

        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GlDebug.checkGlError("glEnableVertexAttributeArray");
        // With -1 no input texture is bound, so the draw samples whatever external texture is
        // still bound.
        if (inputTexture != -1) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, inputTexture);
            int textureInputHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");

            GLES20.glActiveTexture(33984);
            GLES20.glUniform1i(textureInputHandle, 0);
            GlDebug.checkGlError("glBindTexture");
        }

        GLES20.glActiveTexture(33984);
        GLES20.glViewport(0, 0, width, height);
        // Four vertices as a triangle strip give two triangles covering the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(vertexHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GlDebug.checkGlError("glBindTexture");

        // Rebinding framebuffer 0 and program 0 keeps later drawing by other code from landing in
        // this texture.
        GLES20.glBindFramebuffer(GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(0);
        return texture;
    }

    /************************************************************************************************************
     功能: 创建 纹理
     参数: width:宽, height:高
     返回: 纹理ID
     ************************************************************************************************************/
    public int createTexture (int width, int height) {
        GLES20.glActiveTexture(33984);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int texture = textures[0];
        GLES20.glBindTexture(GL_TEXTURE_2D, texture);
        // Only the first created texture generates the framebuffer; later textures reuse it.
        if (framebuffers == null) {
            GLES20.glGenFramebuffers(1, framebuffers = new int[1], 0);
        }
        // Null data allocates width×height RGBA storage without initializing its contents.
        GLES20.glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
        GlDebug.bindTextureToFramebuffer(texture, framebuffers[0], width, height);
        return texture;
    }

    /************************************************************************************************************
     功能: 删除 纹理
     参数: texture:纹理ID
     返回: VOID
     ************************************************************************************************************/
    public void deleteTexture (int texture) {
        // Non-positive ids are ignored, so passing the -1 default does nothing.
        if (texture <= 0) {
            return;
        }
        GLES20.glDeleteTextures(1, new int[] { texture }, 0);
    }

    /************************************************************************************************************
     功能: 释放 变量
     参数: VOID
     返回: VOID
     ************************************************************************************************************/
    public void release () {
        // Deleting the framebuffer and setting it to null makes the next createTexture generate a
        // fresh one.
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers = null;
        }
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
        // The texture id is reset without deleting it; deleteTexture frees a texture id that the
        // caller still holds.
        program = -1;
        texture = -1;
    }
}
