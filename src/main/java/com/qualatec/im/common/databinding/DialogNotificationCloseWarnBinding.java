/*
 * Binds the dialog_notification_close_warn layout, a ConstraintLayout root with a warning icon,
 * title and subtitle texts, and two text buttons. Both inflate overloads end in bind, which looks
 * up the five children in a fixed order and stops at the first id that is absent. The private
 * constructor runs only after all five are found, so the public fields are never null on a
 * returned binding.
 */
package com.qualatec.im.common.databinding;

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

import com.qualatec.im.common.R;

public final class DialogNotificationCloseWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarnIcon;

  /**
   * tvBtnLater and tvBtnOk are TextViews, not Buttons, so the lookup expects TextView or a
   * subclass for these ids.
   */
  @NonNull
  public final TextView tvBtnLater;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvWarnSubtitle;

  @NonNull
  public final TextView tvWarnTitle;

  /**
   * Every parameter has already been resolved and null-checked by bind by the time this runs.
   */
  private DialogNotificationCloseWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarnIcon, @NonNull TextView tvBtnLater, @NonNull TextView tvBtnOk,
      @NonNull TextView tvWarnSubtitle, @NonNull TextView tvWarnTitle) {
    this.rootView = rootView;
    this.ivWarnIcon = ivWarnIcon;
    this.tvBtnLater = tvBtnLater;
    this.tvBtnOk = tvBtnOk;
    this.tvWarnSubtitle = tvWarnSubtitle;
    this.tvWarnTitle = tvWarnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationCloseWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root gets no parent LayoutParams until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCloseWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so inflate returns the ConstraintLayout root that bind
    // expects, whatever attachToParent says.
    View root = inflater.inflate(R.layout.dialog_notification_close_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationCloseWarnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order sets which id is reported: with both tv_btn_ok and tv_warn_title missing, the
    // exception names tv_btn_ok.
    missingId: {
      id = R.id.iv_warn_icon;
      ImageView ivWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnIcon == null) {
        break missingId;
      }

      id = R.id.tv_btn_later;
      TextView tvBtnLater = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLater == null) {
        break missingId;
      }

      id = R.id.tv_btn_ok;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_warn_subtitle;
      TextView tvWarnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_title;
      TextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      return new DialogNotificationCloseWarnBinding((ConstraintLayout) rootView, ivWarnIcon,
          tvBtnLater, tvBtnOk, tvWarnSubtitle, tvWarnTitle);
    }
    // Despite the exception type, this path means a layout id lookup failed, not that an argument
    // was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
