/*
 * Binds the activity_set_password layout: an inflate overload inflates it, and bind resolves the
 * six required children by id in a fixed order into final fields. If a child is absent, bind
 * throws a NullPointerException naming that id instead of returning a partial holder. getRoot
 * hands back the ConstraintLayout root for use as the screen's content view.
 */
package com.qualatec.im.login.databinding;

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

import com.qualatec.im.login.R;
import com.qualatec.im.widget.EnterPasswordItemView;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnterPasswordItemView confirmPwdItem;

  @NonNull
  public final ImageView ivSetPwdBack;

  @NonNull
  public final ConstraintLayout layoutTitleSetPwd;

  @NonNull
  public final EnterPasswordItemView newPwdItem;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSetPwdTip;

  /**
   * Reached only from bind once every lookup succeeded, so no field is ever null.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnterPasswordItemView confirmPwdItem, @NonNull ImageView ivSetPwdBack,
      @NonNull ConstraintLayout layoutTitleSetPwd, @NonNull EnterPasswordItemView newPwdItem,
      @NonNull TextView tvNext, @NonNull TextView tvSetPwdTip) {
    this.rootView = rootView;
    this.confirmPwdItem = confirmPwdItem;
    this.ivSetPwdBack = ivSetPwdBack;
    this.layoutTitleSetPwd = layoutTitleSetPwd;
    this.newPwdItem = newPwdItem;
    this.tvNext = tvNext;
    this.tvSetPwdTip = tvSetPwdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false so the layout's own root comes back; the manual addView then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run top to bottom. If new_pwd_item is missing, the three views already found are
    // dropped, tv_next and tv_set_pwd_tip are never searched, and id still holds R.id.new_pwd_item
    // for the message below.
    missingId: {
      id = R.id.confirm_pwd_item;
      EnterPasswordItemView confirmPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdItem == null) {
        break missingId;
      }

      id = R.id.iv_set_pwd_back;
      ImageView ivSetPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPwdBack == null) {
        break missingId;
      }

      id = R.id.layout_title_set_pwd;
      ConstraintLayout layoutTitleSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSetPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd_item;
      EnterPasswordItemView newPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (newPwdItem == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_tip;
      TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all six
      // children were found.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, confirmPwdItem, ivSetPwdBack,
          layoutTitleSetPwd, newPwdItem, tvNext, tvSetPwdTip);
    }
    // Converts the last attempted id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
