/*
 * Inflates or wraps the contact-reference item layout. It exposes a divider, a contact image, and
 * contact-name and reference-name text views, plus the DynamicRoundConstraintLayout root a second
 * time as layoutOriginMessage. bind resolves the four children in a fixed order. It either returns
 * a binding with every field set or throws naming the first absent id.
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

public final class KitItemReferenceContacterBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final ImageView rcContactImg;

  @NonNull
  public final EmojiTextView rcContactName;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  /**
   * Private; only bind calls it, after each lookup succeeded, passing the root in both the first
   * and third positions.
   */
  private KitItemReferenceContacterBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider,
      @NonNull DynamicRoundConstraintLayout layoutOriginMessage, @NonNull ImageView rcContactImg,
      @NonNull EmojiTextView rcContactName, @NonNull EmojiTextView rcMsgTvReferenceName) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcContactImg = rcContactImg;
    this.rcContactName = rcContactName;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceContacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added afterwards only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static KitItemReferenceContacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_reference_contacter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceContacterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // Taken from the root by cast rather than a lookup, so it cannot fail as missing. A root of
      // another type throws ClassCastException here, after the divider check.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_contact_img;
      ImageView rcContactImg = ViewBindings.findChildViewById(rootView, id);
      if (rcContactImg == null) {
        break missingId;
      }

      id = R.id.rc_contact_name;
      EmojiTextView rcContactName = ViewBindings.findChildViewById(rootView, id);
      if (rcContactName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      return new KitItemReferenceContacterBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcContactImg, rcContactName,
          rcMsgTvReferenceName);
    }
    // For example, with rc_contact_img absent, id still holds that id when the break lands here,
    // so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
