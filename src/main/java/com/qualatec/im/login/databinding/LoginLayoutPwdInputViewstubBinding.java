/*
 * Gives typed access to the password-entry area: the show-password checkbox, the password
 * EditText, the clear icon, the forgot-password and title texts, and a divider view. The root
 * ConstraintLayout is also exposed as layoutPwdInputArea, so two fields hold the same object. The
 * layout can be inflated through either inflate method, or an inflated view can be wrapped with
 * bind. bind checks the children in a fixed order and throws on the first ID that is missing, so a
 * finished binding never has null fields.
 */
package com.qualatec.im.login.databinding;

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

import com.qualatec.im.login.R;

public final class LoginLayoutPwdInputViewstubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxPwdIfShow;

  @NonNull
  public final EditText edittextPwd;

  @NonNull
  public final ImageView ivPwdClear;

  /**
   * Always the same object as rootView, set by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutPwdInputArea;

  @NonNull
  public final TextView tvLoginForgetPwd;

  @NonNull
  public final TextView tvLoginPwdTitle;

  @NonNull
  public final View viewPwdDivider;

  private LoginLayoutPwdInputViewstubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxPwdIfShow, @NonNull EditText edittextPwd,
      @NonNull ImageView ivPwdClear, @NonNull ConstraintLayout layoutPwdInputArea,
      @NonNull TextView tvLoginForgetPwd, @NonNull TextView tvLoginPwdTitle,
      @NonNull View viewPwdDivider) {
    this.rootView = rootView;
    this.checkboxPwdIfShow = checkboxPwdIfShow;
    this.edittextPwd = edittextPwd;
    this.ivPwdClear = ivPwdClear;
    this.layoutPwdInputArea = layoutPwdInputArea;
    this.tvLoginForgetPwd = tvLoginForgetPwd;
    this.tvLoginPwdTitle = tvLoginPwdTitle;
    this.viewPwdDivider = viewPwdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutPwdInputViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutPwdInputViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_layout_pwd_input_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutPwdInputViewstubBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
    // found. The message is then built from it below.
    missingId: {
      id = R.id.checkbox_pwd_if_show;
      AppCompatCheckBox checkboxPwdIfShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwdIfShow == null) {
        break missingId;
      }

      id = R.id.edittext_pwd;
      EditText edittextPwd = ViewBindings.findChildViewById(rootView, id);
      if (edittextPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClear == null) {
        break missingId;
      }

      // The input area is the root view itself.
      ConstraintLayout layoutPwdInputArea = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A non-ConstraintLayout root therefore
      // fails with ClassCastException before the remaining IDs are checked.
      id = R.id.tv_login_forget_pwd;
      TextView tvLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_title;
      TextView tvLoginPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwdTitle == null) {
        break missingId;
      }

      id = R.id.view_pwd_divider;
      View viewPwdDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdDivider == null) {
        break missingId;
      }

      // The first and fifth arguments are the same ConstraintLayout.
      return new LoginLayoutPwdInputViewstubBinding((ConstraintLayout) rootView, checkboxPwdIfShow,
          edittextPwd, ivPwdClear, layoutPwdInputArea, tvLoginForgetPwd, tvLoginPwdTitle,
          viewPwdDivider);
    }
    // getResourceName throws Resources.NotFoundException if the ID does not exist in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
