/*
 * Turns one frame of an SVGA video into sprite entries and keeps the canvas scale matched to the
 * video size. buildSprites takes entries from a pool first and creates new ones only when it is
 * empty. recycleSprites hands them back, so each built list should be recycled once it is used.
 * drawFrame here only updates the scale info and is open for subclasses to add drawing.
 */
package svga.frame

import android.graphics.Canvas
import android.widget.ImageView

import com.opensource.svgaplayer.SVGAVideoEntity

import app.animation.model.Layer

import svgautils.AnalyseSceneGenerator
import svgautils.SpritePool

import kotlin.math.max

open class SvgaSpriteDrawer(val videoItem: SVGAVideoEntity) {
    val drawer: AnalyseSceneGenerator = AnalyseSceneGenerator()

    /**
     * Passes the sprite count, raised to at least 1 for a video with no sprites.
     */
    val spritePool = SpritePool<SpriteEntry>(max(1, videoItem.spriteList.size))

    open fun drawFrame(canvas: Canvas, frameIndex: Int, scaleType: ImageView.ScaleType) {
        drawer.updateScaleInfo(
            canvas.width,
            canvas.height,
            videoItem.videoSize.width.toFloat(),
            videoItem.videoSize.height.toFloat(),
            scaleType
        )
    }

    internal fun recycleSprites(sprites: List<SpriteEntry>) {
        sprites.forEach { spritePool.release(it) }
    }

    /**
     * @param frameIndex Index into each sprite's frame list; sprites without that frame are skipped.
     */
    internal fun buildSprites(frameIndex: Int): List<SpriteEntry> {
        return videoItem.spriteList.mapNotNull { spriteEntity ->
            if (frameIndex >= 0 && frameIndex < spriteEntity.frames.size) {
                val imageKey = spriteEntity.imageKey
                // Matte sprites are kept even when fully transparent, and other sprites only when
                // alpha is above zero. A null imageKey drops the sprite.
                if (imageKey != null && (imageKey.endsWith(".matte") || spriteEntity.frames[frameIndex].alpha > 0.0)) {
                    // A pooled entry still holds its previous values, so all three fields are
                    // overwritten.
                    return@mapNotNull (spritePool.acquire() ?: SpriteEntry()).apply {
                        this.matteKey = spriteEntity.matteKey
                        this.imageKey = spriteEntity.imageKey
                        this.frameEntity = spriteEntity.frames[frameIndex]
                    }
                }
            }
            // Reached for an out-of-range frame index, a null key or an invisible sprite.
            return@mapNotNull null
        }
    }

    /**
     * Inner class, so each entry holds a reference to the drawer that built it.
     */
    inner class SpriteEntry(
        var matteKey: String? = null,
        var imageKey: String? = null,
        frameEntity: Layer? = null,
    ) {
        // Reading before a frame has been assigned throws.
        var frameEntity: Layer? = frameEntity
            get() = field!!
    }
}
