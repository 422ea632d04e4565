package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

/**
 * A view binding class for the view recorded by the item_input_password_layout.xml layout file.
 */
@SuppressWarnings("unused")
public final class ItemInputPasswordLayoutBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The <code>checkboxPwdIfShow</code> layout view field in the associated <code>item_input_password_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final AppCompatCheckBox checkboxPwdIfShow;

  /**
   * The <code>edittextEnterPwd</code> layout view field in the associated <code>item_input_password_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final EditText edittextEnterPwd;

  /**
   * The <code>ivPwdClear</code> layout view field in the associated <code>item_input_password_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final ImageView ivPwdClear;

  /**
   * The <code>tvEnterTitle</code> layout view field in the associated <code>item_input_password_layout</code> layout file.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final TextView tvEnterTitle;

  private ItemInputPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxPwdIfShow, @NonNull EditText edittextEnterPwd,
      @NonNull ImageView ivPwdClear, @NonNull TextView tvEnterTitle) {
    this.rootView = rootView;
    this.checkboxPwdIfShow = checkboxPwdIfShow;
    this.edittextEnterPwd = edittextEnterPwd;
    this.ivPwdClear = ivPwdClear;
    this.tvEnterTitle = tvEnterTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done only by the explicit
    // addView below, after inflation.
    View root = inflater.inflate(R.layout.item_input_password_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputPasswordLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookup order below decides which id is named when several views are missing: checkbox,
    // edit text, clear icon, then title.
    missingId: {
      id = R.id.checkbox_pwd_if_show;
      // The declared field type must match the class in the layout. A plain CheckBox under this id
      // fails the cast even though lookup finds it.
      AppCompatCheckBox checkboxPwdIfShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwdIfShow == null) {
        break missingId;
      }

      id = R.id.edittext_enter_pwd;
      EditText edittextEnterPwd = ViewBindings.findChildViewById(rootView, id);
      if (edittextEnterPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.tv_enter_title;
      TextView tvEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      return new ItemInputPasswordLayoutBinding((ConstraintLayout) rootView, checkboxPwdIfShow,
          edittextEnterPwd, ivPwdClear, tvEnterTitle);
    }
    // id here is the failed lookup's id. The message can be traced straight back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
