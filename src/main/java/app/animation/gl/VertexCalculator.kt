/*
 * Writes four corners of one rectangle into the caller's array in place and returns it, corners in
 * left-top, left-bottom, right-top, right-bottom order: each coordinate is divided by mWidth or
 * mHeight, then mapped from 0..1 to OpenGL clip space.
 */
package app.animation.gl

import com.tencent.qgame.animplayer.k_2

object VertexCalculator {
    /**
     * Needs vertices to hold at least eight floats.
     */
    fun fillVertices(mWidth: Int, mHeight: Int, frameRect: k_2, vertices: FloatArray): FloatArray {
        // left, top
        vertices[0] = (frameRect.c() / mWidth.toFloat()).toClipX()
        vertices[1] = (frameRect.d() / mHeight.toFloat()).toClipY()

        // left, bottom
        vertices[2] = (frameRect.c() / mWidth.toFloat()).toClipX()
        vertices[3] = ((frameRect.d() + frameRect.a()) / mHeight.toFloat()).toClipY()

        // right, top
        vertices[4] = ((frameRect.c() + frameRect.b()) / mWidth.toFloat()).toClipX()
        vertices[5] = (frameRect.d() / mHeight.toFloat()).toClipY()

        // right, bottom
        vertices[6] = ((frameRect.c() + frameRect.b()) / mWidth.toFloat()).toClipX()
        vertices[7] = ((frameRect.d() + frameRect.a()) / mHeight.toFloat()).toClipY()
        return vertices
    }

    fun Float.toClipX(): Float {
        return this * 2.0f - 1.0f
    }

    fun Float.toClipY(): Float {
        // Computes 1 - 2t, flipping Y: 0 gives 1 and 0.25 gives 0.5.
        return -(this * 2.0f - 2.0f) - 1.0f
    }
}
