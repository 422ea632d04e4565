/*
 * Holds typed references to the views of the activity_pc_logout layout, with fifteen views under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * looks up the views one after another in field order, and the first missing one ends the lookups
 * with an exception naming its ID. Only when all fifteen are found does bind build the instance
 * through the private constructor. The fields are final and set once, so the binding always refers
 * to the tree it was built from.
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

public final class ActivityPcLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CheckBox cbMuteNotification;

  /**
   * A nested ConstraintLayout found by lookup under the root, so it is a different view from the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMuteNotification;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so any view type with this ID passes the lookup and no narrower cast can
   * fail.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A TextView, not a Button, so the layout's view with this ID only needs to be some kind of
   * TextView.
   */
  @NonNull
  public final TextView logoutPcButton;

  @NonNull
  public final ImageView pcIcon;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  /**
   * A StatusBarStanceView, unlike the title bar types in the other login layouts, so a different
   * widget under this ID fails the cast in bind.
   */
  @NonNull
  public final StatusBarStanceView titleBar;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvLoginDevice;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvPcLogoutTip;

  /**
   * Private, so instances only come from bind, which passes every argument after its null check.
   * The parameter order must match the order bind uses in the constructor call, because many
   * parameters share a type. For example, swapping text2 and text4 would still compile but would
   * bind the wrong TextViews.
   */
  private ActivityPcLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull CheckBox cbMuteNotification,
      @NonNull ConstraintLayout clMuteNotification, @NonNull ImageView ivIcon, @NonNull View line1,
      @NonNull View line2, @NonNull TextView logoutPcButton, @NonNull ImageView pcIcon,
      @NonNull TextView text2, @NonNull TextView text4, @NonNull StatusBarStanceView titleBar,
      @NonNull TextView tvCancelButton, @NonNull TextView tvLoginDevice,
      @NonNull TextView tvLoginTime, @NonNull TextView tvPcLogoutTip) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cbMuteNotification = cbMuteNotification;
    this.clMuteNotification = clMuteNotification;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.logoutPcButton = logoutPcButton;
    this.pcIcon = pcIcon;
    this.text2 = text2;
    this.text4 = text4;
    this.titleBar = titleBar;
    this.tvCancelButton = tvCancelButton;
    this.tvLoginDevice = tvLoginDevice;
    this.tvLoginTime = tvLoginTime;
    this.tvPcLogoutTip = tvPcLogoutTip;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, so the
   * root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPcLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it is used only to build the
   * root's layout params, and the attach is left to addView below. When attachToParent is true the
   * parent must be non-null.
   */
  @NonNull
  public static ActivityPcLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pc_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup sets id before searching, so when a null result breaks out, id names exactly
    // that view. The checks follow field order. For example, if line1 and text2 are both absent,
    // line1 is reported and nothing after it is searched.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById returns a generic type that is cast to the declared one here. A view
      // with this ID of another type throws ClassCastException instead of taking the missing-view
      // path.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cb_mute_notification;
      CheckBox cbMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbMuteNotification == null) {
        break missingId;
      }

      id = R.id.cl_mute_notification;
      // Because this ConstraintLayout is found by lookup under the root, it may sit at any depth
      // below it, not only as a direct child.
      ConstraintLayout clMuteNotification = ViewBindings.findChildViewById(rootView, id);
      if (clMuteNotification == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logout_pc_button;
      TextView logoutPcButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutPcButton == null) {
        break missingId;
      }

      id = R.id.pc_icon;
      ImageView pcIcon = ViewBindings.findChildViewById(rootView, id);
      if (pcIcon == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      StatusBarStanceView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      TextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_login_device;
      TextView tvLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDevice == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_pc_logout_tip;
      TextView tvPcLogoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPcLogoutTip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. The argument order must
      // match the constructor's parameter list position by position.
      return new ActivityPcLogoutBinding((ConstraintLayout) rootView, cancelButton,
          cbMuteNotification, clMuteNotification, ivIcon, line1, line2, logoutPcButton, pcIcon,
          text2, text4, titleBar, tvCancelButton, tvLoginDevice, tvLoginTime, tvPcLogoutTip);
    }
    // Reached only by a break from the labeled block, with id holding the first missing view's ID.
    // getResourceName expands it to package:type/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
