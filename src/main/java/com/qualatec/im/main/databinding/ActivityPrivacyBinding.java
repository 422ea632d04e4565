/*
 * Binds the privacy layout, R.layout.activity_privacy, to twelve typed view references rooted in a
 * ConstraintLayout. The inflate overloads create the view tree and delegate to bind, which looks
 * up each required view by id, in declaration order. bind returns an instance only if all twelve
 * are present; otherwise it reports the first missing id. The resulting instance only holds
 * references, with no state beyond them.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView layoutBlocklistPrivacy;

  @NonNull
  public final SettingItemView layoutGroupsPrivacy;

  @NonNull
  public final SettingItemView layoutLastseenPrivacy;

  /**
   * These two containers are typed as ConstraintLayout, while most of the other setting rows use
   * SettingItemView.
   */
  @NonNull
  public final ConstraintLayout layoutPushContentSetting;

  @NonNull
  public final ConstraintLayout layoutReadReceiptSetting;

  @NonNull
  public final SettingItemView privacyReadReceipt;

  @NonNull
  public final SettingItemView privacyShowPushContent;

  @NonNull
  public final CommonDefaultStyleTitleBar privacyToolbar;

  @NonNull
  public final SettingItemView settingPrivacyCallStatus;

  @NonNull
  public final SettingItemView settingPrivacyScreenLock;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDividerCall;

  @NonNull
  public final View viewDividerLock;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView layoutBlocklistPrivacy,
      @NonNull SettingItemView layoutGroupsPrivacy,
      @NonNull SettingItemView layoutLastseenPrivacy,
      @NonNull ConstraintLayout layoutPushContentSetting,
      @NonNull ConstraintLayout layoutReadReceiptSetting,
      @NonNull SettingItemView privacyReadReceipt, @NonNull SettingItemView privacyShowPushContent,
      @NonNull CommonDefaultStyleTitleBar privacyToolbar,
      @NonNull SettingItemView settingPrivacyCallStatus,
      @NonNull SettingItemView settingPrivacyScreenLock, @NonNull View viewDividerCall,
      @NonNull View viewDividerLock) {
    this.rootView = rootView;
    this.layoutBlocklistPrivacy = layoutBlocklistPrivacy;
    this.layoutGroupsPrivacy = layoutGroupsPrivacy;
    this.layoutLastseenPrivacy = layoutLastseenPrivacy;
    this.layoutPushContentSetting = layoutPushContentSetting;
    this.layoutReadReceiptSetting = layoutReadReceiptSetting;
    this.privacyReadReceipt = privacyReadReceipt;
    this.privacyShowPushContent = privacyShowPushContent;
    this.privacyToolbar = privacyToolbar;
    this.settingPrivacyCallStatus = settingPrivacyCallStatus;
    this.settingPrivacyScreenLock = settingPrivacyScreenLock;
    this.viewDividerCall = viewDividerCall;
    this.viewDividerLock = viewDividerLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. The parent
    // still provides layout params, and attachment happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Always written before each lookup, so it is definitely assigned when the throw below reads
    // it.
    int id;
    // Any break jumps past the constructor call to the error path; no partially built instance
    // ever escapes.
    missingId: {
      // Order matters for diagnostics: if both layout_blocklist_privacy and privacy_toolbar are
      // absent, only layout_blocklist_privacy is reported, because it is checked first.
      id = R.id.layout_blocklist_privacy;
      SettingItemView layoutBlocklistPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlocklistPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_groups_privacy;
      SettingItemView layoutGroupsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupsPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_lastseen_privacy;
      SettingItemView layoutLastseenPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastseenPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_push_content_setting;
      // The generic lookup casts to the declared local type. A view with this id but a different
      // class therefore throws ClassCastException instead of producing null.
      ConstraintLayout layoutPushContentSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushContentSetting == null) {
        break missingId;
      }

      id = R.id.layout_read_receipt_setting;
      ConstraintLayout layoutReadReceiptSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadReceiptSetting == null) {
        break missingId;
      }

      id = R.id.privacy_read_receipt;
      SettingItemView privacyReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (privacyReadReceipt == null) {
        break missingId;
      }

      id = R.id.privacy_show_push_content;
      SettingItemView privacyShowPushContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyShowPushContent == null) {
        break missingId;
      }

      id = R.id.privacy_toolbar;
      CommonDefaultStyleTitleBar privacyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyToolbar == null) {
        break missingId;
      }

      id = R.id.setting_privacy_call_status;
      SettingItemView settingPrivacyCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyCallStatus == null) {
        break missingId;
      }

      id = R.id.setting_privacy_screen_lock;
      SettingItemView settingPrivacyScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyScreenLock == null) {
        break missingId;
      }

      id = R.id.view_divider_call;
      View viewDividerCall = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerCall == null) {
        break missingId;
      }

      id = R.id.view_divider_lock;
      View viewDividerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLock == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, layoutBlocklistPrivacy,
          layoutGroupsPrivacy, layoutLastseenPrivacy, layoutPushContentSetting,
          layoutReadReceiptSetting, privacyReadReceipt, privacyShowPushContent, privacyToolbar,
          settingPrivacyCallStatus, settingPrivacyScreenLock, viewDividerCall, viewDividerLock);
    }
    // Reached only through a break, with id holding the failed lookup; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
