/*
 * Gives typed access to the five child views of dialog_edit_img_clip under a ConstraintLayout
 * root: a touch view, a rotate ImageView, cancel and done TextViews and a title background. Either
 * inflate overload ends in bind, which finds each view or throws, so a returned binding has every
 * field set.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class DialogEditImgClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View editImageTouchView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final View viewTitleBg;

  private DialogEditImgClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View editImageTouchView, @NonNull ImageView ivRotate, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.editImageTouchView = editImageTouchView;
    this.ivRotate = ivRotate;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditImgClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditImgClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView can be skipped; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_img_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditImgClipBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search, so when a lookup returns null and breaks out, the
    // exception names that view. For example, a layout missing only tv_cancel passes the first two
    // lookups and reports tv_cancel's resource name.
    missingId: {
      id = R.id.edit_image_touch_view;
      View editImageTouchView = ViewBindings.findChildViewById(rootView, id);
      if (editImageTouchView == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast after all five
      // views were found.
      return new DialogEditImgClipBinding((ConstraintLayout) rootView, editImageTouchView, ivRotate,
          tvCancel, tvDone, viewTitleBg);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
