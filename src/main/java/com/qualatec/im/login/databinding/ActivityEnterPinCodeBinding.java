/*
 * Holds typed references to the views of the activity_enter_pin_code layout: a PinEditText, three
 * TextViews and a BaseTitleBar under a LinearLayout root. inflate builds the tree and hands it to
 * bind. bind checks the children in a fixed order and constructs the instance only when every
 * lookup succeeds. The root also fills llFirstEnterPinCode, so that field and getRoot return the
 * same view.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.login.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityEnterPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEditText etPinCode;

  /**
   * Same object as rootView. It is taken from the root itself rather than found by lookup, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final LinearLayout llFirstEnterPinCode;

  @NonNull
  public final TextView tvEnterPinCodeTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPinNotMatch;

  @NonNull
  public final BaseTitleBar verificationToolbar;

  private ActivityEnterPinCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinEditText etPinCode, @NonNull LinearLayout llFirstEnterPinCode,
      @NonNull TextView tvEnterPinCodeTip, @NonNull TextView tvNext, @NonNull TextView tvPinNotMatch,
      @NonNull BaseTitleBar verificationToolbar) {
    this.rootView = rootView;
    this.etPinCode = etPinCode;
    this.llFirstEnterPinCode = llFirstEnterPinCode;
    this.tvEnterPinCodeTip = tvEnterPinCodeTip;
    this.tvNext = tvNext;
    this.tvPinNotMatch = tvPinNotMatch;
    this.verificationToolbar = verificationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The checks run in field order and the first null leaves the block. For example, if both
    // tv_next and tv_pin_not_match are absent, id holds tv_next and only that ID is reported.
    missingId: {
      id = R.id.et_pin_code;
      PinEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      // Plain cast with no null check, so this view can never be the one reported missing. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llFirstEnterPinCode = (LinearLayout) rootView;

      id = R.id.tv_enter_pin_code_tip;
      TextView tvEnterPinCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPinCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pin_not_match;
      TextView tvPinNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNotMatch == null) {
        break missingId;
      }

      id = R.id.verification_toolbar;
      BaseTitleBar verificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verificationToolbar == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as llFirstEnterPinCode.
      return new ActivityEnterPinCodeBinding((LinearLayout) rootView, etPinCode,
          llFirstEnterPinCode, tvEnterPinCodeTip, tvNext, tvPinNotMatch, verificationToolbar);
    }
    // Only reached through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
