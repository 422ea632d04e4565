/*
 * Shows each LocalMedia as a full-page preview inside a RecyclerView. Each row gets one file path,
 * chosen from the item's edit, cut and compress state. A non-video long image goes into the
 * subsampling view; everything else goes into the PhotoView through the configured image engine.
 * The public fields context, mediaList, config and tapListener are set from outside before items
 * are bound. A tap on either image view goes to tapListener, and the play button starts
 * PictureVideoPlayActivity with the same path.
 */
package com.qualatec.kit.picture.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.PictureVideoPlayActivity;
import com.qualatec.kit.picture.photoview.PhotoView;
import com.qualatec.kit.picture.widget.longimage.SubsamplingScaleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.SdkVersionUtils;

import java.io.File;
import java.util.List;

import mimetype.MimeTypeUtils;

import mediautil.MediaUtils;

import gesture.ViewTapListener;

import scaleimage.LongImageSource;
import scaleimage.LongImageViewState;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.PictureViewHolder> {
    /**
     * Used to start the video player, so it must be non-null before the play button can be
     * clicked.
     */
    public Context context;
    /**
     * A null list yields zero items, but entries may be null and such rows are left unbound.
     */
    public List<LocalMedia> mediaList;
    /**
     * Without a config and image engine, bound rows show nothing.
     */
    public PictureSelectionConfig config;
    public TapListener tapListener;


    /**
     * Receives taps from both the PhotoView and the long-image view, so the host can react the
     * same way for either.
     */
    public interface TapListener {
        void onTap();
    }

    /**
     * Holds all three child views of the item layout; onBindViewHolder shows or hides them per
     * item.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        public SubsamplingScaleImageView longImageView;
        public ImageView playButton;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.preview_image);
            longImageView = itemView.findViewById(R.id.longImg);
            playButton = itemView.findViewById(R.id.iv_play);
        }
    }

    @Override
    @NonNull
    public ViewPagerAdapter.PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_image_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled holder keeps whatever it showed before.
        LocalMedia media = mediaList.get(position);
        if (null != media) {
            String mimeType = media.getMimeType();
            // This play-button check uses hasVideo, while the choice of loader below uses isVideo.
            holder.playButton.setVisibility(MimeTypeUtils.hasVideo(mimeType) ? View.VISIBLE : View.GONE);

            final String path;
            // An edited item uses the edit path even if it is also cut or compressed. A cut-only
            // item uses the cut path, a compressed item (cut or not) uses the compress path, and
            // anything else uses the original path.
            if (media.getIsEdit()) {
                path = media.getEditPath();
            } else if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            final boolean isVideo = MimeTypeUtils.isVideo(mimeType);
            final boolean isLongImage = MediaUtils.isLongImage(media);
            // Exactly one of the two image views is visible: the long-image view only for
            // non-video long images, and the PhotoView otherwise.
            holder.photoView.setVisibility(isLongImage && !isVideo ? View.GONE : View.VISIBLE);
            holder.longImageView.setVisibility(isLongImage && !isVideo ? View.VISIBLE : View.GONE);
            // 是否压缩
            if (isVideo && !media.isCompressed()) {
                if (config != null && config.imageEngine != null) {
                    config.imageEngine.loadPreviewImage(holder.photoView.getContext(), path, holder.photoView);
                }

            } else {
                if (config != null && config.imageEngine != null) {
                    if (isLongImage && !isVideo) {
                        // On Android Q and later the path is parsed as a URI string; on older
                        // versions it is treated as a plain file path.
                        loadImage(SdkVersionUtils.isAndroidQ() ? Uri.parse(path) : Uri.fromFile(new File(path)), holder.longImageView);
                    } else {
                        config.imageEngine.loadImage(holder.photoView.getContext(), path, holder.photoView);
                    }
                }
            }

            // Listeners are replaced on every bind, so a recycled holder always acts on the
            // current item's path.
            holder.photoView.setOnViewTapListener(new ViewTapListener() {
                @Override
                public void onTap(View view, float x, float y) {
                    if (tapListener != null) {
                        tapListener.onTap();
                    }
                }
            });

            // The long-image view takes ordinary clicks instead of a view-tap listener, but
            // reports the same onTap to the host.
            holder.longImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (tapListener != null) {
                        tapListener.onTap();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The player receives the path under the "video_path" key.
                    bundle.putString("video_path", path);
                    intent.putExtras(bundle);
                    intent.setClass(context, PictureVideoPlayActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Guards against a list that has not been assigned yet.
        return mediaList != null ? mediaList.size() : 0;
    }


    /**
     * Turns on quick scale, zoom and pan, and sets a 100 ms double-tap zoom. It then builds the
     * image source from the URI and creates a new view state on every call, and passes both to D0.
     */
    public final void loadImage(Uri uri, SubsamplingScaleImageView imageView) {
        imageView.setQuickScaleEnabled(true);
        imageView.setZoomEnabled(true);
        imageView.setPanEnabled(true);
        imageView.setDoubleTapZoomDuration(100);
        imageView.setMinimumScaleType(2);
        imageView.setDoubleTapZoomDpi(2);
        LongImageSource imageSource = LongImageSource.fromUri(uri);
        LongImageViewState state = new LongImageViewState(0, new PointF(0, 0), 0);
        imageView.D0(imageSource, state);
    }
}
