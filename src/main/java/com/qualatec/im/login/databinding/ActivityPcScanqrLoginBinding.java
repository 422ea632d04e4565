/*
 * Holds typed references to the widgets of the activity_pc_scanqr_login layout so callers never
 * look them up by id themselves. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child in a fixed order and either builds the holder or throws
 * naming the first child it could not find. The private constructor is reached only from bind
 * after every lookup succeeded, so every public final field of a built instance is non-null, and
 * getRoot returns the ConstraintLayout bind received.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.login.R;
import com.qualatec.widget.statusbar.StatusBarStanceView;

public final class ActivityPcScanqrLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMuteNotification;

  @NonNull
  public final ConstraintLayout clMuteNotification;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPcLoginTip;

  @NonNull
  public final TextView tvQrcodeExpired;

  /**
   * Only bind calls this, and only after all ten child lookups returned non-null views.
   */
  private ActivityPcScanqrLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMuteNotification, @NonNull ConstraintLayout clMuteNotification,
      @NonNull ImageView imageView2, @NonNull ImageView ivClose,
      @NonNull StatusBarStanceView statusBar, @NonNull TextView text4, @NonNull TextView tvCancel,
      @NonNull TextView tvLogin, @NonNull TextView tvPcLoginTip, @NonNull TextView tvQrcodeExpired) {
    this.rootView = rootView;
    this.cbMuteNotification = cbMuteNotification;
    this.clMuteNotification = clMuteNotification;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.statusBar = statusBar;
    this.text4 = text4;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
    this.tvPcLoginTip = tvPcLoginTip;
    this.tvQrcodeExpired = tvQrcodeExpired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcScanqrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and no parent supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcScanqrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies matching LayoutParams. Attaching is then done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pc_scanqr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcScanqrLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // skipping the return and falling through to the throw. For example, if cb_mute_notification
    // is found but cl_mute_notification is not, id equals R.id.cl_mute_notification on exit and
    // the eight later views are never searched.
    missingId: {
      id = R.id.cb_mute_notification;
      CheckBox cbMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbMuteNotification == null) {
        break missingId;
      }

      id = R.id.cl_mute_notification;
      ConstraintLayout clMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (clMuteNotification == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarStanceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pc_login_tip;
      TextView tvPcLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPcLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_expired;
      TextView tvQrcodeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeExpired == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other type throws ClassCastException here
      // even when every child was found.
      return new ActivityPcScanqrLoginBinding((ConstraintLayout) rootView, cbMuteNotification,
          clMuteNotification, imageView2, ivClose, statusBar, text4, tvCancel, tvLogin,
          tvPcLoginTip, tvQrcodeExpired);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as the cl_mute_notification entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
