/*
 * View binding for activity_my_account. It holds the root ConstraintLayout and eleven child views
 * as final fields: a title bar, three ConstraintLayout containers, an ImageView and six TextViews.
 * Callers either inflate the layout or pass an existing root to bind. bind resolves each child by
 * id in a fixed order and constructs the holder only once all eleven are present; the first absent
 * id ends the search and is reported by resource name in a NullPointerException.
 */
package com.qualatec.im.main.databinding;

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

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar;

  @NonNull
  public final ConstraintLayout clTwoStepVerification;

  @NonNull
  public final ImageView ivTwoStepVerification;

  @NonNull
  public final TextView settingLogOutTx;

  @NonNull
  public final ConstraintLayout settingModifyPwdContainer;

  @NonNull
  public final ConstraintLayout settingPhoneContentLayout;

  @NonNull
  public final TextView settingPhoneNumberText;

  @NonNull
  public final TextView settingPhoneNumberTitle;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvTwoStepTitle;

  @NonNull
  public final TextView tvTwoStepVerification;

  /**
   * Private, so instances come only from bind, which supplies non-null views in the same order as
   * the fields.
   */
  private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar,
      @NonNull ConstraintLayout clTwoStepVerification, @NonNull ImageView ivTwoStepVerification,
      @NonNull TextView settingLogOutTx, @NonNull ConstraintLayout settingModifyPwdContainer,
      @NonNull ConstraintLayout settingPhoneContentLayout, @NonNull TextView settingPhoneNumberText,
      @NonNull TextView settingPhoneNumberTitle, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvTwoStepTitle, @NonNull TextView tvTwoStepVerification) {
    this.rootView = rootView;
    this.beemSetting2cMyAccountToolbar = beemSetting2cMyAccountToolbar;
    this.clTwoStepVerification = clTwoStepVerification;
    this.ivTwoStepVerification = ivTwoStepVerification;
    this.settingLogOutTx = settingLogOutTx;
    this.settingModifyPwdContainer = settingModifyPwdContainer;
    this.settingPhoneContentLayout = settingPhoneContentLayout;
    this.settingPhoneNumberText = settingPhoneNumberText;
    this.settingPhoneNumberTitle = settingPhoneNumberTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvTwoStepTitle = tvTwoStepTitle;
    this.tvTwoStepVerification = tvTwoStepVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that a given parent still supplies layout parameters. If
    // attachToParent is true but parent is null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup; when the labeled block is left by break, it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides what is reported: if both the toolbar
      // and tv_delete_account are absent, only the toolbar's id appears in the message.
      id = R.id.beem_setting_2c_my_account_toolbar;
      CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cMyAccountToolbar == null) {
        break missingId;
      }

      id = R.id.cl_two_step_verification;
      ConstraintLayout clTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (clTwoStepVerification == null) {
        break missingId;
      }

      id = R.id.iv_two_step_verification;
      ImageView ivTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoStepVerification == null) {
        break missingId;
      }

      id = R.id.setting_log_out_tx;
      TextView settingLogOutTx = ViewBindings.findChildViewById(rootView, id);
      if (settingLogOutTx == null) {
        break missingId;
      }

      id = R.id.setting_modify_pwd_container;
      ConstraintLayout settingModifyPwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingModifyPwdContainer == null) {
        break missingId;
      }

      id = R.id.setting_phone_content_layout;
      ConstraintLayout settingPhoneContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPhoneContentLayout == null) {
        break missingId;
      }

      id = R.id.setting_phone_number_text;
      TextView settingPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (settingPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.setting_phone_number_title;
      TextView settingPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_two_step_title;
      TextView tvTwoStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoStepTitle == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, no path remains to the exception
      // below.
      id = R.id.tv_two_step_verification;
      TextView tvTwoStepVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoStepVerification == null) {
        break missingId;
      }

      // Because the root is cast to ConstraintLayout, a root of any other view type raises
      // ClassCastException even when all eleven children exist.
      return new ActivityMyAccountBinding((ConstraintLayout) rootView,
          beemSetting2cMyAccountToolbar, clTwoStepVerification, ivTwoStepVerification,
          settingLogOutTx, settingModifyPwdContainer, settingPhoneContentLayout,
          settingPhoneNumberText, settingPhoneNumberTitle, tvDeleteAccount, tvTwoStepTitle,
          tvTwoStepVerification);
    }
    // Reached only through a break; getResourceName turns the id into package:type/entry form,
    // which is appended after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
