/*
 * Holds typed references to the views of the activity_forget_password layout: a BaseTitleBar and
 * an ImageView inside a ConstraintLayout root. inflate creates the tree from the layout and passes
 * it to bind. bind looks up both children by ID, throws if either is absent, and otherwise wraps
 * the root and the two views in an instance.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar forgetPwdTitlebar;

  @NonNull
  public final ImageView ivForgetIcon;

  /**
   * Private, so instances only come from bind, after both lookups have returned non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar forgetPwdTitlebar, @NonNull ImageView ivForgetIcon) {
    this.rootView = rootView;
    this.forgetPwdTitlebar = forgetPwdTitlebar;
    this.ivForgetIcon = ivForgetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // forget_pwd_titlebar is checked first, so if both views are absent that is the ID reported.
    missingId: {
      id = R.id.forget_pwd_titlebar;
      BaseTitleBar forgetPwdTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTitlebar == null) {
        break missingId;
      }

      id = R.id.iv_forget_icon;
      ImageView ivForgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, forgetPwdTitlebar,
          ivForgetIcon);
    }
    // id is still set to the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
