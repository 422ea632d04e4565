/*
 * Binds the sticker dialog layout to typed fields for its close icon, action texts, bottom action
 * row and inner containers. The inflate overloads inflate R.layout.kit_layout_sticker_dialog and
 * pass the root to bind. bind uses the root ConstraintLayout as the content layout and looks up
 * seven further views below it, in field order. All are required: the first id not found ends
 * binding with a NullPointerException naming it, and the instance is built only when every lookup
 * succeeds.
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

public final class KitLayoutStickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContentLayout;

  /**
   * A child found by the id constraintLayout, distinct from the root because the lookup searches
   * only below it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final TextView stickerPowerText;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvCreate;

  /**
   * Typed as plain View, so a view of any class under the id view satisfies the binding.
   */
  @NonNull
  public final View view;

  private KitLayoutStickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBottomAction,
      @NonNull TextView stickerPowerText, @NonNull TextView tvBrowse, @NonNull TextView tvCreate,
      @NonNull View view) {
    this.rootView = rootView;
    this.clContentLayout = clContentLayout;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.llBottomAction = llBottomAction;
    this.stickerPowerText = stickerPowerText;
    this.tvBrowse = tvBrowse;
    this.tvCreate = tvCreate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below. With attachToParent true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.kit_layout_sticker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutStickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the id of the earliest missing view
    // in this order.
    missingId: {
      // The root is cast instead of looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clContentLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout;
      // The return type comes from the variable, so a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.sticker_power_text;
      TextView stickerPowerText = ViewBindings.findChildViewById(rootView, id);
      if (stickerPowerText == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView fills both the root and clContentLayout arguments.
      return new KitLayoutStickerDialogBinding((ConstraintLayout) rootView, clContentLayout,
          constraintLayout, ivClose, llBottomAction, stickerPowerText, tvBrowse, tvCreate, view);
    }
    // The exception message uses the resource name of the id held from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
