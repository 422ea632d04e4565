/*
 * Shows up to thirteen media cells for a business card: twelve thumbnails and, once twelve or more
 * items exist, a thirteenth "more" entry. onBindViewHolder reads items through getData() from the
 * base adapter, while getItemCount reads mediaList set by setMediaList, so both must describe the
 * same items. Each bound holder stores its content and position, and its click handlers pass
 * those, with mediaList, to the MediaClickListener. Glide loads each thumbnail from the local file
 * when it still exists, otherwise from the remote thumbnail or media address.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactGifMediaMessage;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactImageMediaMessage;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactMediaMessageContent;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactSightMediaMessage;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.UriUtils;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ContactBusinessCardMediaAdapter extends BaseAdapter<AbstractBusinessCardMedia> {

  public final String logTag = ContactBusinessCardMediaAdapter.class.getSimpleName();
  public Context context;
  /**
   * Drives the item count and is passed whole to the click listener; binding reads getData()
   * instead.
   */
  public ArrayList<Parcelable> mediaList;
  /**
   * Called from both the thumbnail and the more view without a null check, so it must be supplied.
   */
  public MediaClickListener listener;

  public ContactBusinessCardMediaAdapter(Context context, MediaClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Inflates a cell holding both the thumbnail and the more icon; onBindViewHolder toggles which
   * one is visible.
   */
  @NonNull
  @Override public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_business_card_media,
            parent, false);
    return new MediaViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // The 13th slot shows the "more" entry instead of a thumbnail
    if (position == 12) {
      ((MediaViewHolder) holder).thumbView.setVisibility(View.GONE);
      ((MediaViewHolder) holder).moreView.setVisibility(View.VISIBLE);
      ((MediaViewHolder) holder).bind(null, position);
    } else {
      ((MediaViewHolder) holder).moreView.setVisibility(View.GONE);
      ((MediaViewHolder) holder).thumbView.setVisibility(View.VISIBLE);
      // Any position other than 12 indexes getData(), so it must hold at least as many items as
      // getItemCount reports.
      AbstractBusinessCardMedia media = getData().get(position);
      // The content is assigned to this type below without a cast, so this check only rejects a
      // null content.
      if (media.getContent() instanceof AbstractContactMediaMessageContent) {
        AbstractContactMediaMessageContent mediaContent = media.getContent();
        // Image and sight messages fall back to their thumbnail URI when no local copy exists.
        if (mediaContent instanceof AbstractContactImageMediaMessage) {
          AbstractContactImageMediaMessage imageMessage =
              (AbstractContactImageMediaMessage) mediaContent;
          Glide.with(((MediaViewHolder) holder).thumbView)
              .load(resolveThumbUri(imageMessage.getLocalPath(), imageMessage.getThumbUri()))
              .into(((MediaViewHolder) holder).thumbView);
        } else if (mediaContent instanceof AbstractContactSightMediaMessage) {
          AbstractContactSightMediaMessage sightMessage =
              (AbstractContactSightMediaMessage) mediaContent;
          Glide.with(((MediaViewHolder) holder).thumbView)
              .load(resolveThumbUri(sightMessage.getLocalPath(), sightMessage.getThumbUri()))
              .into(((MediaViewHolder) holder).thumbView);
        } else if (mediaContent instanceof AbstractContactGifMediaMessage) {
          // A GIF falls back to its full media URL rather than a thumbnail.
          AbstractContactGifMediaMessage gifMessage =
              (AbstractContactGifMediaMessage) mediaContent;
          Glide.with(((MediaViewHolder) holder).thumbView)
              .load(resolveThumbUri(gifMessage.getLocalPath(), gifMessage.getMediaUrl()))
              .into(((MediaViewHolder) holder).thumbView);
        }
        ((MediaViewHolder) holder).bind(mediaContent, position);
      }
    }
  }

  /**
   * Caps the rows at thirteen: 5 items give 5 rows, while 12 or 40 items both give 13, with row 12
   * as the more entry.
   */
  @Override public int getItemCount() {
    if (mediaList == null) {
      return 0;
    } else {
      return mediaList.size() >= 12 ? 13 : mediaList.size();
    }
  }

  /**
   * Removes by equals match from mediaList, which must already be set, then redraws every row.
   */
  public void removeMessage(Message message) {
    mediaList.remove(message);
    notifyDataSetChanged();
  }
  /**
   * Prefers the local file when it is given and still present on the device; a deleted local copy
   * or a null localPath returns thumbUri, which may itself be null.
   */
  public final Uri resolveThumbUri(Uri localPath, Uri thumbUri) {
    if (localPath != null && UriUtils.exists(context.getApplicationContext(), localPath)) {
      return localPath;
    }
    return thumbUri;
  }
  /**
   * Only replaces the reference; it requests no redraw itself.
   */
  public void setMediaList(ArrayList<Parcelable> mediaList) {
    this.mediaList = mediaList;
  }

  /**
   * Holds one grid cell; bind rewrites content and position on each bind, and both click handlers
   * read them when tapped.
   */
  public class MediaViewHolder extends ViewHolder {

    public ShapeableImageView thumbView;
    public ImageView moreView;
    public AbstractContactMediaMessageContent content;
    public int position;

    public MediaViewHolder(@NonNull View itemView) {
      super(ContactBusinessCardMediaAdapter.this.context, itemView);
      thumbView = itemView.findViewById(R.id.siv_media_thumb);
      moreView = itemView.findViewById(R.id.iv_media_more);
      thumbView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          // For the more entry this passes a null content and position 12.
          listener.onMediaClick(content, mediaList, position, v);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
      moreView.setOnClickListener(new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          listener.onMediaClick(content, mediaList, position, v);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }

    public void bind(AbstractContactMediaMessageContent content, int position) {
      this.content = content;
      this.position = position;
    }
  }

  /**
   * Receives the tapped item's content, the full mediaList, the adapter position and the tapped
   * view.
   */
  public interface MediaClickListener {
    void onMediaClick(AbstractContactMediaMessageContent content,
        ArrayList<Parcelable> mediaList, int position, View view);
  }
}
