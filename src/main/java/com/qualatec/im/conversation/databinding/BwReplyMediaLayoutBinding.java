/*
 * Binds the bw_reply_media_layout views to typed fields: a ConstraintLayout root holding the
 * reply's media cover, duration text, info view, tag image and load-state view. inflate builds the
 * layout and optionally attaches it, then bind resolves all five children by id. The first one
 * missing stops binding with a NullPointerException that names it. Callers reach the children
 * through the public fields and the root through getRoot.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;

public final class BwReplyMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicRoundFrameLayout replyMediaCover;

  @NonNull
  public final TextView replyMediaDuration;

  @NonNull
  public final MediaInfoView replyMediaInfo;

  @NonNull
  public final ImageView replyMediaSightTag;

  @NonNull
  public final ImgVideoLoadStateView replyMediaStateView;

  /**
   * Reached only from bind once all five lookups succeed, so each field is non-null.
   */
  private BwReplyMediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicRoundFrameLayout replyMediaCover, @NonNull TextView replyMediaDuration,
      @NonNull MediaInfoView replyMediaInfo, @NonNull ImageView replyMediaSightTag,
      @NonNull ImgVideoLoadStateView replyMediaStateView) {
    this.rootView = rootView;
    this.replyMediaCover = replyMediaCover;
    this.replyMediaDuration = replyMediaDuration;
    this.replyMediaInfo = replyMediaInfo;
    this.replyMediaSightTag = replyMediaSightTag;
    this.replyMediaStateView = replyMediaStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BwReplyMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BwReplyMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root, which bind
    // needs. The parent still supplies layout params, and attaching, when asked for, is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.bw_reply_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BwReplyMediaLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.reply_media_cover;
      // The result takes the declared variable type, so a view with this id but of another class
      // throws ClassCastException rather than being reported as missing.
      DynamicRoundFrameLayout replyMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaCover == null) {
        break missingId;
      }

      id = R.id.reply_media_duration;
      TextView replyMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaDuration == null) {
        break missingId;
      }

      id = R.id.reply_media_info;
      MediaInfoView replyMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaInfo == null) {
        break missingId;
      }

      id = R.id.reply_media_sight_tag;
      ImageView replyMediaSightTag = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaSightTag == null) {
        break missingId;
      }

      id = R.id.reply_media_state_view;
      ImgVideoLoadStateView replyMediaStateView = ViewBindings.findChildViewById(rootView, id);
      if (replyMediaStateView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type is detected only when
      // every child has been found.
      return new BwReplyMediaLayoutBinding((ConstraintLayout) rootView, replyMediaCover,
          replyMediaDuration, replyMediaInfo, replyMediaSightTag, replyMediaStateView);
    }
    // Turns the failed numeric id into its package:id/name resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
