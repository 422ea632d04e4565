/*
 * Binds the views of the kit_item_reference_location layout to typed fields. Either inflate
 * overload produces the layout root and hands it to bind. bind finds four required children by ID
 * and reuses the root as layoutOriginMessage. Lookups stop at the first missing ID, which is then
 * named in a NullPointerException. The detail-address view is a plain TextView, while the content
 * and name views are EmojiTextView. All fields are final once the private constructor runs.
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

public final class KitItemReferenceLocationBinding implements ViewBinding {
  /**
   * Exposed through getRoot and identical to layoutOriginMessage.
   */
  @NonNull
  private final DynamicRoundConstraintLayout rootView;

  @NonNull
  public final View itemViewReferenceDivider;

  @NonNull
  public final DynamicRoundConstraintLayout layoutOriginMessage;

  @NonNull
  public final EmojiTextView rcLocationContent;

  /**
   * Typed as TextView, not EmojiTextView; code that expects emoji support on this view would need
   * the layout and this type changed together.
   */
  @NonNull
  public final TextView rcLocationDetailAddress;

  @NonNull
  public final ImageView rcLocationImg;

  @NonNull
  public final EmojiTextView rcMsgTvReferenceName;

  private KitItemReferenceLocationBinding(@NonNull DynamicRoundConstraintLayout rootView,
      @NonNull View itemViewReferenceDivider, @NonNull DynamicRoundConstraintLayout layoutOriginMessage,
      @NonNull EmojiTextView rcLocationContent, @NonNull TextView rcLocationDetailAddress,
      @NonNull ImageView rcLocationImg, @NonNull EmojiTextView rcMsgTvReferenceName) {
    this.rootView = rootView;
    this.itemViewReferenceDivider = itemViewReferenceDivider;
    this.layoutOriginMessage = layoutOriginMessage;
    this.rcLocationContent = rcLocationContent;
    this.rcLocationDetailAddress = rcLocationDetailAddress;
    this.rcLocationImg = rcLocationImg;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
  }

  @Override
  @NonNull
  public DynamicRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemReferenceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemReferenceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value;
    // attachment, if any, follows.
    View root = inflater.inflate(R.layout.kit_item_reference_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemReferenceLocationBinding bind(@NonNull View rootView) {
    // Remembers the last ID tried so the error after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.item_view_reference_divider;
      View itemViewReferenceDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemViewReferenceDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a
      // DynamicRoundConstraintLayout.
      DynamicRoundConstraintLayout layoutOriginMessage = (DynamicRoundConstraintLayout) rootView;

      id = R.id.rc_location_content;
      EmojiTextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationContent == null) {
        break missingId;
      }

      id = R.id.rc_location_detail_address;
      TextView rcLocationDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationDetailAddress == null) {
        break missingId;
      }

      id = R.id.rc_location_img;
      ImageView rcLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationImg == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      // Looked up last; if it and an earlier view are both missing, the earlier view's ID is the
      // one reported.
      EmojiTextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      return new KitItemReferenceLocationBinding((DynamicRoundConstraintLayout) rootView,
          itemViewReferenceDivider, layoutOriginMessage, rcLocationContent, rcLocationDetailAddress,
          rcLocationImg, rcMsgTvReferenceName);
    }
    // Reached only through a break. The numeric ID is turned into a name like
    // <package>:id/rc_location_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
