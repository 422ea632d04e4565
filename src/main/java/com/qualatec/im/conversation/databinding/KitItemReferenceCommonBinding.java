/*
 * Inflates or wraps the common reference item layout, whose root is a
 * DynamicRoundConstraintLayout. It exposes a divider, a content text view, a name text view, and
 * the root again as layoutOriginMessage. bind looks up the three children in order and throws on
 * the first absent one; otherwise it builds the binding through the private constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.DynamicRoundConstraintLayout;
import com.qualatec.kit.widget.AutoLinkTextView;

public final class KitItemReferenceCommonBinding implements ViewBinding {
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  /**
   * Same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final AutoLinkTextView rcMsgTvReferenceContent;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  private KitItemReferenceCommonBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider,
      @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull AutoLinkTextView rcMsgTvReferenceContent,
      @NonNull EmojiTextView rcMsgTvReferenceName) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params. The root is added to it manually only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static KitItemReferenceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_reference_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is made and id keeps the divider's
      // value; this field can never be the one reported as missing. findChildViewById searches
      // only below the root, so it would not return the root.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_msg_tv_reference_content;
      AutoLinkTextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      // If the root is not a DynamicRoundConstraintLayout, the cast for layoutOriginMessage throws
      // ClassCastException once the divider is found, before the text views are checked.
      return new KitItemReferenceCommonBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcMsgTvReferenceContent,
          rcMsgTvReferenceName);
    }
    // Reached only via break; the message names the first absent view in the order divider,
    // content, name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
