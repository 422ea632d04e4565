/*
 * View binding for activity_modify_password that holds its root ConstraintLayout plus three
 * EnterPasswordItemView fields, a BaseTitleBar and two TextViews. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind looks up
 * each required child by id and stops at the first one that is absent, throwing with that id's
 * resource name.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.EnterPasswordItemView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnterPasswordItemView modifyConfirmPwdItem;

  @NonNull
  public final EnterPasswordItemView modifyNewPwdItem;

  @NonNull
  public final EnterPasswordItemView modifyOriginPwdItem;

  @NonNull
  public final BaseTitleBar modifyPwdTitlebar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvModifyPwdTip;

  private ActivityModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnterPasswordItemView modifyConfirmPwdItem,
      @NonNull EnterPasswordItemView modifyNewPwdItem,
      @NonNull EnterPasswordItemView modifyOriginPwdItem,
      @NonNull BaseTitleBar modifyPwdTitlebar, @NonNull TextView tvDone,
      @NonNull TextView tvModifyPwdTip) {
    this.rootView = rootView;
    this.modifyConfirmPwdItem = modifyConfirmPwdItem;
    this.modifyNewPwdItem = modifyNewPwdItem;
    this.modifyOriginPwdItem = modifyOriginPwdItem;
    this.modifyPwdTitlebar = modifyPwdTitlebar;
    this.tvDone = tvDone;
    this.tvModifyPwdTip = tvModifyPwdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while still
    // returning the inflated root itself; attaching is done by hand below. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first absent view.
    int id;
    missingId: {
      id = R.id.modify_confirm_pwd_item;
      EnterPasswordItemView modifyConfirmPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmPwdItem == null) {
        break missingId;
      }

      id = R.id.modify_new_pwd_item;
      EnterPasswordItemView modifyNewPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (modifyNewPwdItem == null) {
        break missingId;
      }

      id = R.id.modify_origin_pwd_item;
      EnterPasswordItemView modifyOriginPwdItem = ViewBindings.findChildViewById(rootView, id);
      if (modifyOriginPwdItem == null) {
        break missingId;
      }

      id = R.id.modify_pwd_titlebar;
      BaseTitleBar modifyPwdTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwdTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd_tip;
      TextView tvModifyPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwdTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivityModifyPasswordBinding((ConstraintLayout) rootView, modifyConfirmPwdItem,
          modifyNewPwdItem, modifyOriginPwdItem, modifyPwdTitlebar, tvDone, tvModifyPwdTip);
    }
    // Reached only through a break. For example, if modify_new_pwd_item is absent, the first
    // lookup succeeds and id is left at modify_new_pwd_item; the message then ends with that id's
    // full resource name in package:type/entry form, and no later lookups are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
