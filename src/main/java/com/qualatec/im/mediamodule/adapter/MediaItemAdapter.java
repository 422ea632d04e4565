/*
 * Shows image, GIF and short-video messages as thumbnails and opens a preview when one is tapped.
 * onBindViewHolder uses resolveUri to take the local file when it exists, or a remote or thumbnail
 * URI otherwise, and passes the result to loadImage. A tag on tagView remembers the last URI
 * loaded into each holder, so rebinding a holder with the same URI skips the reload.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;

public class MediaItemAdapter extends RecyclerView.Adapter<MediaItemAdapter.ImageViewHolder> {

    public ArrayList<Message> messages;
    public Context context;

    public MediaItemAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tagView;
        public ImageView playIconView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_image_tag);
            imageView = itemView.findViewById(R.id.img);
            playIconView = itemView.findViewById(R.id.iv_play);
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.media_item_layout, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        final Message message = messages.get(position);
        Uri imageUri = null;
        boolean isGif = false;
        // The GIF and image branches hide the play icon; the sight branch shows it.
        if (message.getContent() instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) message.getContent();
            holder.playIconView.setVisibility(View.VISIBLE);
            // When no local file exists, a video shows its thumbnail URI rather than the video
            // itself.
            imageUri = resolveUri(sightMessage.getLocalPath(), sightMessage.getThumbUri());
        } else if (message.getContent() instanceof GIFMessage) {
            GIFMessage imageMessage = (GIFMessage) message.getContent();
            holder.playIconView.setVisibility(View.INVISIBLE);
            imageUri = resolveUri(imageMessage.getLocalPath(), imageMessage.getMediaUrl());
            isGif = true;
        } else {
            // Any content that is neither a SightMessage nor a GIFMessage must be an ImageMessage,
            // or this cast throws.
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            holder.playIconView.setVisibility(View.INVISIBLE);
            imageUri = resolveUri(imageMessage.getLocalPath(), imageMessage.getMediaUrl());
        }
        // Because holders are recycled, tagView's tag holds the URI string last loaded into this
        // holder. Comparing against it avoids reloading the same image, while a different URI
        // triggers a new load.
        CharSequence lastTagUri = (CharSequence) holder.tagView.getTag();
        Uri finalImageUri = imageUri;
        if (finalImageUri != null && !TextUtils.equals(lastTagUri, finalImageUri.toString())) {
            holder.tagView.setTag(finalImageUri.toString());
            loadImage(finalImageUri, isGif, holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MediaPreviewActivity.startPreview(context, null, message, 3);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Returns the local URI only when a file exists there; otherwise returns remoteUrl, which may
     * itself be null.
     */
    public final Uri resolveUri(Uri localPath, Uri remoteUrl) {
        if (localPath != null && FileUtils.isFileExistsWithUri(context, localPath)) {
            return localPath;
        }
        return remoteUrl;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Does nothing when context is null. The GIF and non-GIF requests differ only in their first
     * chained call, l versus b; both pass the media_item_img_placeholder drawable to Z and load
     * url into the given view.
     */
    public final void loadImage(Uri url, boolean isGif, ImageView view) {
        if (context != null) {
            if (isGif) {
                RequestBuilder glide = (RequestBuilder) Glide.with(context)
                        .l()
                        .Z(context.getResources().getDrawable(R.mipmap.media_item_img_placeholder));
                glide.load(url)
                        .into(view);
            } else {
                RequestBuilder glide = (RequestBuilder) Glide.with(context)
                        .b()
                        .Z(context.getResources().getDrawable(R.mipmap.media_item_img_placeholder));
                glide.load(url)
                        .into(view);
            }
        }
    }
}
