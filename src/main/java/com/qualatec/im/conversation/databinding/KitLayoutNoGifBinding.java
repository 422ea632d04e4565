/*
 * Binds the layout shown when there is no GIF content, a NestedScrollView holding an empty-state
 * image and text, to typed fields. The inflate overloads inflate R.layout.kit_layout_no_gif and
 * call bind. bind then requires both children by id before building the instance.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutNoGifBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmptyTip;

  @NonNull
  public final TextView tvEmptyTip;

  private KitLayoutNoGifBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEmptyTip,
      @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.ivEmptyTip = ivEmptyTip;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutNoGifBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutNoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or the addView below fails.
    View root = inflater.inflate(R.layout.kit_layout_no_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutNoGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked first, so if both children are missing the exception names
    // iv_empty_tip.
    missingId: {
      id = R.id.iv_empty_tip;
      ImageView ivEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong class would throw ClassCastException.
      return new KitLayoutNoGifBinding((NestedScrollView) rootView, ivEmptyTip, tvEmptyTip);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
