/*
 * Holds typed references to the views of the kit_item_reference_video layout, rooted at a
 * DynamicRoundConstraintLayout. Both inflate overloads end in bind, which checks the four required
 * children in order and throws a NullPointerException naming the first missing id.
 * layoutOriginMessage is the root itself, the same object getRoot returns.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;

public final class KitItemReferenceVideoBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  @NonNull
  public final ImageView rivReferenceVideo;

  @NonNull
  public final EmojiTextView tvSightComment;

  private KitItemReferenceVideoBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider,
      @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceName, @NonNull ImageView rivReferenceVideo,
      @NonNull EmojiTextView tvSightComment) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rivReferenceVideo = rivReferenceVideo;
    this.tvSightComment = tvSightComment;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it, while false delays attaching;
    // addView is called on parent only when attachToParent is true, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.kit_item_reference_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it holds the id that failed;
    // for example, if riv_reference_video is absent, the two earlier lookups succeed and the
    // message names riv_reference_video.
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast directly; a root that
      // is not a DynamicRoundConstraintLayout fails here with ClassCastException.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.riv_reference_video;
      // findChildViewById casts unchecked, so a view with this id but a type other than ImageView
      // throws ClassCastException on assignment rather than a NullPointerException.
      ImageView rivReferenceVideo = ViewBindings.findChildViewById(rootView, id);
      if (rivReferenceVideo == null) {
        break missingId;
      }

      id = R.id.tv_sight_comment;
      EmojiTextView tvSightComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSightComment == null) {
        break missingId;
      }

      return new KitItemReferenceVideoBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceName, rivReferenceVideo,
          tvSightComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
