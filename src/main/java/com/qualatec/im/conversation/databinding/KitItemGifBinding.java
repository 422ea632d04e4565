/*
 * Inflates or wraps the GIF item layout: a RelativeLayout root holding one image view and one
 * linear layout, both exposed as non-null fields. Every path to an instance goes through bind,
 * which resolves iv_gif and then ll_recent and throws if either is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitItemGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llRecent;

  private KitItemGifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGif,
      @NonNull LinearLayout llRecent) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.llRecent = llRecent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root's own layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static KitItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, only iv_gif is named, since it is looked up first. A root that
   * is not a RelativeLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static KitItemGifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      return new KitItemGifBinding((RelativeLayout) rootView, ivGif, llRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
