package com.alvelix.imageeditlibrary.editimage2.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import imageedit.DoodleStroke;

/**
 * What an {@link IMGView} edits: the bitmap, where it lies in the view (imageFrame), the part of it
 * kept by a clip (frame), the finished doodle and mosaic strokes, and the stickers laid over it.
 * Strokes are kept in image-frame coordinates (origin at the frame's top left), stickers are views.
 */
public class IMGImage {

    private Bitmap bitmap;
    /** The whole image, fitted into the view, in view coordinates. */
    private final RectF imageFrame = new RectF();
    /** The shown part of the image (the clip), relative to imageFrame's top left. */
    private final RectF clip = new RectF();
    private float rotation = 0f;
    private final List<DoodleStroke> doodleList = new ArrayList<>();
    private final List<DoodleStroke> mosaicList = new ArrayList<>();
    private final List<IMGStickerView> stickerList = new ArrayList<>();
    private IMGStickerView selectedSticker;
    private IMGStickerView activeSticker;

    public boolean isEmpty() {
        return bitmap == null || bitmap.isRecycled();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A new bitmap drops the strokes and the clip of the old one. */
    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        doodleList.clear();
        mosaicList.clear();
        clip.setEmpty();
        rotation = 0f;
    }

    /** Fits the bitmap into a view of the given size, centred; a clip keeps its share of the image. */
    void layout(int viewWidth, int viewHeight) {
        if (isEmpty() || viewWidth <= 0 || viewHeight <= 0) {
            imageFrame.setEmpty();
            return;
        }
        float oldWidth = imageFrame.width();
        float scale = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (viewWidth - w) / 2f;
        float top = (viewHeight - h) / 2f;
        imageFrame.set(left, top, left + w, top + h);
        if (clip.isEmpty()) {
            clip.set(0f, 0f, w, h);
        } else if (oldWidth > 0f && oldWidth != w) {
            float k = w / oldWidth;
            clip.set(clip.left * k, clip.top * k, clip.right * k, clip.bottom * k);
        }
    }

    /** The whole image in view coordinates (a copy). */
    public RectF getImageFrame() {
        return new RectF(imageFrame);
    }

    /** The shown (clipped) part of the image in view coordinates (a copy). */
    public RectF getFrame() {
        RectF frame = new RectF(clip);
        frame.offset(imageFrame.left, imageFrame.top);
        return frame;
    }

    RectF getClip() {
        return clip;
    }

    public float getRotation() {
        return rotation;
    }

    public List<DoodleStroke> getDoodleList() {
        return doodleList;
    }

    public List<DoodleStroke> getMosaicList() {
        return mosaicList;
    }

    public List<IMGStickerView> getStickerList() {
        return stickerList;
    }

    /** The sticker the user holds or last touched, or null. */
    public IMGStickerView getSelectedSticker() {
        return selectedSticker;
    }

    void setSelectedSticker(IMGStickerView sticker) {
        selectedSticker = sticker;
        if (sticker != null) {
            activeSticker = sticker;
        }
    }

    /** The sticker added or touched last, or null. */
    public IMGStickerView getActiveSticker() {
        return activeSticker;
    }

    void addSticker(IMGStickerView sticker) {
        if (!stickerList.contains(sticker)) {
            stickerList.add(sticker);
        }
        activeSticker = sticker;
    }

    void removeSticker(IMGStickerView sticker) {
        stickerList.remove(sticker);
        if (selectedSticker == sticker) {
            selectedSticker = null;
        }
        if (activeSticker == sticker) {
            activeSticker = stickerList.isEmpty() ? null : stickerList.get(stickerList.size() - 1);
        }
    }

    void release() {
        doodleList.clear();
        mosaicList.clear();
        stickerList.clear();
        selectedSticker = null;
        activeSticker = null;
        bitmap = null;
        imageFrame.setEmpty();
        clip.setEmpty();
    }
}
