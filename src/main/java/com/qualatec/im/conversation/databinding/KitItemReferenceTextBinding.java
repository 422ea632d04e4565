/*
 * Holds typed references to the views of the kit_item_reference_text layout, whose root is a
 * DynamicRoundConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, which always finish by calling bind, or hand an existing root to bind directly. bind
 * looks up each required child by id and throws a NullPointerException naming the first id it
 * cannot find, so a returned instance has every field set. The root also serves as
 * layoutOriginMessage, so getRoot and that field return the same object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;

public final class KitItemReferenceTextBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  @NonNull
  public final ImageView ivLinkLogo;

  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceContent;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  @NonNull
  public final TextView tvReferenceContentWithLink;

  private KitItemReferenceTextBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider, @NonNull ImageView ivLinkLogo,
      @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcMsgTvReferenceContent, @NonNull EmojiTextView rcMsgTvReferenceName,
      @NonNull TextView tvReferenceContentWithLink) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.ivLinkLogo = ivLinkLogo;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.tvReferenceContentWithLink = tvReferenceContentWithLink;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the result is detached, and the root's own layout params from the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root receives layout params from it, but attaching waits
    // until after inflation; parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.kit_item_reference_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so on a break id still names the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      id = R.id.iv_link_logo;
      ImageView ivLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkLogo == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup because findChildViewById searches only
      // the children of rootView, never rootView itself; a root of another type throws
      // ClassCastException here.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_content;
      EmojiTextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.tv_reference_content_with_link;
      TextView tvReferenceContentWithLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceContentWithLink == null) {
        break missingId;
      }

      return new KitItemReferenceTextBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, ivLinkLogo, layoutOriginMessage, rcMsgTvReferenceContent,
          rcMsgTvReferenceName, tvReferenceContentWithLink);
    }
    // Reached only through a break; turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
