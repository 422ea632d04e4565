package com.alvelix.imageeditlibrary.editimage2.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.sticker.touch.RemovableSticker;
import imageedit.listener.StickerListener;

/**
 * An edit view that paints a picture and holds the stickers laid over it (the sticker editor's
 * StickerEditView): the stickers report to it when they show, hide or go, and report their gestures to its
 * edit listener.
 */
public abstract class BaseIMGEditView extends FrameLayout implements RemovableSticker.Callback,
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private StickerListener onEditListener;
    private boolean createStickerEdit;

    public BaseIMGEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setOnEditListener(StickerListener listener) {
        onEditListener = listener;
    }

    @Nullable
    public StickerListener getOnEditListener() {
        return onEditListener;
    }

    /** On when the view edits a picture that becomes a new sticker of the user's own. */
    public void setCreateStickerEdit(boolean createStickerEdit) {
        this.createStickerEdit = createStickerEdit;
    }

    public boolean isCreateStickerEdit() {
        return createStickerEdit;
    }

    /** A tap on the sticker shows it for editing, then runs onTap (if any). */
    public void setupSticker(IMGStickerView sticker, @Nullable View.OnClickListener onTap) {
        sticker.setOnClickListener(v -> {
            sticker.show();
            if (onTap != null) {
                onTap.onClick(v);
            }
        });
    }
}
