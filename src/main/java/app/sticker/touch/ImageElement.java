package app.sticker.touch;

import android.graphics.Canvas;

/**
 * A sticker laid over an edited picture (the sticker editor's StickerEditView): it is either showing (being
 * edited, as a view of its own) or not (then the edit view paints it onto the picture with drawSticker, at its
 * position, scale and rotation).
 */
public interface ImageElement {

    boolean isShowing();

    void show();

    void dismiss();

    float getX();

    float getY();

    float getPivotX();

    float getPivotY();

    float getRotation();

    float getScale();

    /** Draws the sticker's content at the canvas origin, unscaled and unrotated. */
    void drawSticker(Canvas canvas);
}
