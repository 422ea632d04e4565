/*
 * Keeps references to the views of the rc_item_gif_message layout, built the same way as the other
 * bindings. Both inflate methods produce a root and pass it to bind, which looks up each required
 * child by ID and gives them to the private constructor. The root must be a RelativeLayout. bind
 * uses it both as rootView and as gifContain, so those two fields are one object. A missing child
 * makes bind throw a NullPointerException naming the first absent ID in lookup order.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class RcItemGifMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout gifContain;

  @NonNull
  public final ImgVideoLoadStateView ivlGifStateView;

  @NonNull
  public final DynamicRoundFrameLayout layoutGifContainer;

  @NonNull
  public final ConstraintLayout llShareMessageTitle;

  @NonNull
  public final TextView rcContentReadMore;

  /**
   * Declared as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final TextView rcGifContentTime;

  @NonNull
  public final ImageView rcGifMask;

  @NonNull
  public final TextView rcLength;

  @NonNull
  public final TextView tvGifTag;

  /**
   * The view under this ID must be an AutoLinkTextView or a subclass, because bind's assignment
   * casts to this type.
   */
  @NonNull
  public final AutoLinkTextView tvMediaComment;

  @NonNull
  public final TextView tvShareMessageTitle;

  /**
   * Stores references only; bind is its one caller and passes only views it found.
   */
  private RcItemGifMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gifContain, @NonNull ImgVideoLoadStateView ivlGifStateView,
      @NonNull DynamicRoundFrameLayout layoutGifContainer,
      @NonNull ConstraintLayout llShareMessageTitle, @NonNull TextView rcContentReadMore,
      @NonNull View rcContentTimeBc, @NonNull TextView rcGifContentTime,
      @NonNull ImageView rcGifMask, @NonNull TextView rcLength, @NonNull TextView tvGifTag,
      @NonNull AutoLinkTextView tvMediaComment, @NonNull TextView tvShareMessageTitle) {
    this.rootView = rootView;
    this.gifContain = gifContain;
    this.ivlGifStateView = ivlGifStateView;
    this.layoutGifContainer = layoutGifContainer;
    this.llShareMessageTitle = llShareMessageTitle;
    this.rcContentReadMore = rcContentReadMore;
    this.rcContentTimeBc = rcContentTimeBc;
    this.rcGifContentTime = rcGifContentTime;
    this.rcGifMask = rcGifMask;
    this.rcLength = rcLength;
    this.tvGifTag = tvGifTag;
    this.tvMediaComment = tvMediaComment;
    this.tvShareMessageTitle = tvShareMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by inflate, so bind gets the inflated root; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.rc_item_gif_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGifMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Taken from the root before any lookup. The cast throws ClassCastException for a root that
      // is not a RelativeLayout, and then no ID is checked at all.
      RelativeLayout gifContain = (RelativeLayout) rootView;

      // Lookups stop at the first null, so only the earliest absent ID in this order reaches the
      // message.
      id = R.id.ivl_gif_state_view;
      ImgVideoLoadStateView ivlGifStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlGifStateView == null) {
        break missingId;
      }

      id = R.id.layout_gif_container;
      DynamicRoundFrameLayout layoutGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_message_title;
      ConstraintLayout llShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShareMessageTitle == null) {
        break missingId;
      }

      id = R.id.rc_content_read_more;
      TextView rcContentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rcContentReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time_bc;
      View rcContentTimeBc = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeBc == null) {
        break missingId;
      }

      id = R.id.rc_gif_content_time;
      TextView rcGifContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcGifContentTime == null) {
        break missingId;
      }

      id = R.id.rc_gif_mask;
      ImageView rcGifMask = ViewBindings.findChildViewById(rootView, id);
      if (rcGifMask == null) {
        break missingId;
      }

      id = R.id.rc_length;
      TextView rcLength = ViewBindings.findChildViewById(rootView, id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.tv_gif_tag;
      TextView tvGifTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGifTag == null) {
        break missingId;
      }

      id = R.id.tv_media_comment;
      AutoLinkTextView tvMediaComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaComment == null) {
        break missingId;
      }

      id = R.id.tv_share_message_title;
      TextView tvShareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessageTitle == null) {
        break missingId;
      }

      // gifContain and the first argument are the same root object.
      return new RcItemGifMessageBinding((RelativeLayout) rootView, gifContain, ivlGifStateView,
          layoutGifContainer, llShareMessageTitle, rcContentReadMore, rcContentTimeBc,
          rcGifContentTime, rcGifMask, rcLength, tvGifTag, tvMediaComment, tvShareMessageTitle);
    }
    // Only reached through a break, with id holding the failed lookup; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
