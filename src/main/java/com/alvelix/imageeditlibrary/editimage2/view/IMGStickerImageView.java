package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An image sticker: a bitmap shown in an ImageView. */
public class IMGStickerImageView extends IMGStickerView {

    private ImageView imageView;
    private Bitmap bitmap;

    public IMGStickerImageView(@NonNull Context context) {
        super(context);
    }

    public IMGStickerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateContentView(Context context) {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }
}
