/*
 * Binds the kit_dialog_sticker_add layout: a sticker ImageView, a LinearLayout and two TextViews
 * under a ConstraintLayout root. inflate builds the views and passes the root to bind. bind
 * fetches the four children by id in a fixed order and constructs the binding only once all are
 * present. The first absent id ends the search with a NullPointerException naming it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitDialogStickerAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvAddTo;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private KitDialogStickerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSticker, @NonNull LinearLayout layoutTop, @NonNull TextView tvAddTo,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.layoutTop = layoutTop;
    this.tvAddTo = tvAddTo;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitDialogStickerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitDialogStickerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; with attachToParent true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.kit_dialog_sticker_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitDialogStickerAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Worked case: if iv_sticker and layout_top are found but tv_add_to is not, id equals
    // R.id.tv_add_to at the break, so tv_cancel is never looked up and the message names
    // tv_add_to.
    missingId: {
      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_add_to;
      TextView tvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be the layout's ConstraintLayout.
      return new KitDialogStickerAddBinding((ConstraintLayout) rootView, ivSticker, layoutTop,
          tvAddTo, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
