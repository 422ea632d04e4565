package com.qualatec.kit.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 只给图片一侧（左或右）的两个角做圆角，另一侧保持直角；margin 为图片四周留出的边距（像素）。
 * ALL rounds all four corners.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.qualatec.kit.widget.CornerTransform";

    public enum CornerSide {
        LEFT,
        RIGHT,
        /** All four corners rounded. */
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerSide side;

    public CornerTransform(int radius, int margin, CornerSide side) {
        this.radius = radius;
        this.margin = margin;
        this.side = side;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float right = width - margin;
        float bottom = height - margin;
        // Round the whole rect, then paint the other side's corners square again.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (side == CornerSide.LEFT) {
            canvas.drawRect(new RectF(right - radius, margin, right, bottom), paint);
        } else if (side == CornerSide.RIGHT) {
            canvas.drawRect(new RectF(margin, margin, margin + radius, bottom), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && margin == other.margin && side == other.side;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + margin * 100 + side.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(side.ordinal()).array());
    }
}
