/*
 * Shows a link preview card with title, description, an optional rounded thumbnail, and a close
 * button whose clicks go to a listener set by the owner. Each constructor inflates the same layout
 * into this frame and looks up the child views, so the public view fields are set after
 * construction. bindLinkPreview can be called again to rebind, and the thumbnail hides when no URL
 * is given or loading fails.
 */
package com.qualatec.im.feature.forward;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

public class ForwardLinkPreviewView extends FrameLayout {

    public TextView titleView;
    public TextView descriptionView;
    public ImageView imageView;
    public @Nullable
    View.OnClickListener cancelClickListener;

    public ForwardLinkPreviewView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the layout's views become children of this frame, and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_linkpreview, this, true);

        titleView = findViewById(R.id.tv_link_preview_title);
        descriptionView = findViewById(R.id.tv_link_preview_description);
        imageView = findViewById(R.id.iv_link_preview_image);

        findViewById(R.id.iv_link_close).setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A close click without a listener does nothing beyond tracking, which always
                // runs.
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * The thumbnail is center-cropped, then given 4dp rounded corners. Its visibility follows the
     * Glide result: shown on success, hidden on failure. Both callbacks return false, so Glide
     * still completes the target as usual. An empty URL clears any earlier request on the view
     * before hiding it.
     */
    public void bindLinkPreview(String title, String description, String thumbUrl) {
        titleView.setText(title);
        descriptionView.setText(description);
        if (!TextUtils.isEmpty(thumbUrl)) {
            Glide.with(this).asBitmap()
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dp2px(4.0F)))
                    .load(thumbUrl)
                    .listener(new RequestListener<Bitmap>(){
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setVisibility(VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            imageView.setVisibility(GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            Glide.with(this).clear(imageView);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; null makes the close button only record the click.
     */
    public void setOnCancelClickListener(@Nullable final View.OnClickListener onClickListener) {
        cancelClickListener = onClickListener;
    }

    public ForwardLinkPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ForwardLinkPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

}
