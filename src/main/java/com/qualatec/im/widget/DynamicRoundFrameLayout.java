package com.qualatec.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import transform.BlurTransformation;

/**
 * FrameLayout whose content is clipped to rounded corners. The radii are set at run time by the
 * message bindings (for example only the two corners on one side, mirrored for right-to-left).
 */
public class DynamicRoundFrameLayout extends FrameLayout {

    private final RoundCornerClip roundClip = new RoundCornerClip();
    private ImageView stickerView;
    /** Blurred copy of the media behind a media view that does not fill the layout. */
    private ImageView edgeView;
    /** The media itself (image, video thumbnail or gif). */
    private ImageView mediaView;

    public DynamicRoundFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DynamicRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the same radius, in px, on all four corners. */
    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /** Sets each corner's radius in px. */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if (roundClip.setRadii(topLeft, topRight, bottomLeft, bottomRight)) {
            invalidate();
        }
    }

    /** The radii as {@link android.graphics.Path#addRoundRect} takes them: x and y per corner. */
    public float[] getCornerRadii() {
        return roundClip.getRadii();
    }

    /** Shows the sticker at the uri in an image view that fills this layout (added on first use). */
    public void setStickerUri(String uri) {
        if (stickerView == null) {
            stickerView = new ImageView(getContext());
            stickerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Glide.with(stickerView).load(uri).into(stickerView);
    }

    /**
     * Shows the media filling a width x height box. The corners take radius; with a comment below
     * the media the bottom corners stay square, as the comment continues the bubble.
     */
    public void bindMedia(int radius, int width, int height, boolean hasComment, Object source) {
        applyRadius(radius, hasComment);
        hideEdge();
        ImageView view = sizeMediaView(width, height, ImageView.ScaleType.CENTER_CROP);
        Glide.with(view).load(source).into(view);
    }

    /**
     * The media does not fill the layout (very wide or very tall media, or a layout widened for a
     * comment or a quote): it is shown whole at contentWidth x contentHeight in the middle, and the
     * rest of the width x height layout shows a blurred copy of edgeSource.
     */
    public void bindMediaWithEdge(int radius, int width, int height, int contentWidth, int contentHeight,
                                  boolean hasComment, Object edgeSource, Object source) {
        applyRadius(radius, hasComment);
        showEdge(width, height, edgeSource);
        ImageView view = sizeMediaView(contentWidth, contentHeight, ImageView.ScaleType.FIT_CENTER);
        Glide.with(view).load(source).into(view);
    }

    /**
     * Like {@link #bindMedia}: shows the file at uri once it is on the device (loaded), until then
     * the placeholder (the first frame or the thumbnail the message carries).
     */
    public void bindUriMedia(int radius, int width, int height, boolean hasComment, Uri uri, Object placeholder, boolean loaded) {
        applyRadius(radius, hasComment);
        hideEdge();
        ImageView view = sizeMediaView(width, height, ImageView.ScaleType.CENTER_CROP);
        loadUriOrPlaceholder(view, uri, placeholder, loaded);
    }

    /** Like {@link #bindMediaWithEdge} for a file at uri; the blurred edge shows the placeholder. */
    public void bindUriMediaWithEdge(int radius, int width, int height, int contentWidth, int contentHeight,
                                     boolean hasComment, Uri uri, Object placeholder, boolean loaded) {
        applyRadius(radius, hasComment);
        showEdge(width, height, placeholder != null ? placeholder : (loaded ? uri : null));
        ImageView view = sizeMediaView(contentWidth, contentHeight, ImageView.ScaleType.FIT_CENTER);
        loadUriOrPlaceholder(view, uri, placeholder, loaded);
    }

    /** Empties the layout before a recycled row binds another message: no stale media shows. */
    public void reset() {
        if (mediaView != null) {
            Glide.with(mediaView).clear(mediaView);
            mediaView.setImageDrawable(null);
        }
        if (edgeView != null) {
            Glide.with(edgeView).clear(edgeView);
            edgeView.setImageDrawable(null);
            edgeView.setVisibility(View.GONE);
        }
    }

    private void applyRadius(int radius, boolean hasComment) {
        setCornerRadii(radius, radius, hasComment ? 0 : radius, hasComment ? 0 : radius);
    }

    private ImageView sizeMediaView(int width, int height, ImageView.ScaleType scaleType) {
        if (mediaView == null) {
            mediaView = new ImageView(getContext());
            addView(mediaView, edgeView != null ? indexOfChild(edgeView) + 1 : 0,
                    new LayoutParams(width, height, Gravity.CENTER));
        } else {
            LayoutParams params = (LayoutParams) mediaView.getLayoutParams();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.CENTER;
            mediaView.setLayoutParams(params);
        }
        mediaView.setScaleType(scaleType);
        return mediaView;
    }

    private void showEdge(int width, int height, Object edgeSource) {
        if (edgeView == null) {
            edgeView = new ImageView(getContext());
            edgeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Behind the media view.
            addView(edgeView, 0, new LayoutParams(width, height, Gravity.CENTER));
        } else {
            LayoutParams params = (LayoutParams) edgeView.getLayoutParams();
            params.width = width;
            params.height = height;
            edgeView.setLayoutParams(params);
        }
        edgeView.setVisibility(View.VISIBLE);
        Glide.with(edgeView).load(edgeSource)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                .into(edgeView);
    }

    private void hideEdge() {
        if (edgeView != null) {
            Glide.with(edgeView).clear(edgeView);
            edgeView.setVisibility(View.GONE);
        }
    }

    private static void loadUriOrPlaceholder(ImageView view, Uri uri, Object placeholder, boolean loaded) {
        if (loaded && uri != null) {
            RequestBuilder<Drawable> request = Glide.with(view).load(uri);
            if (placeholder != null) {
                request = request.thumbnail(Glide.with(view).load(placeholder));
            }
            request.into(view);
        } else {
            Glide.with(view).load(placeholder).into(view);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!roundClip.isRounded()) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        roundClip.clip(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
