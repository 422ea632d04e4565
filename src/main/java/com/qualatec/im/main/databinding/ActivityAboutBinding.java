/*
 * Maps the activity_about layout onto typed fields: an image, a title bar, four SettingItemView
 * rows and three text views. inflate reads the layout, optionally adds it to a parent, and passes
 * the root to bind. bind resolves each view by id in declaration order and returns a complete
 * instance only if all nine exist; otherwise it throws a NullPointerException carrying the name of
 * the first id that was not found. The instance keeps no other state, so it can be discarded and
 * rebuilt from the same view tree at any time.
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
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind. getRoot hands it back so the caller can set
   * it as the activity's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CommonDefaultStyleTitleBar settingToolbar;

  /**
   * The four SettingItemView rows share one type, so a mistaken id in the layout would bind the
   * wrong row without any error. Only a missing id is caught.
   */
  @NonNull
  public final SettingItemView sivCheckUp;

  @NonNull
  public final SettingItemView sivFeedBack;

  @NonNull
  public final SettingItemView sivPrivacyPolicy;

  @NonNull
  public final SettingItemView sivWhatIsNew;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only through bind after every lookup succeeded, so the non-null annotations hold for
   * all fields.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull CommonDefaultStyleTitleBar settingToolbar, @NonNull SettingItemView sivCheckUp,
      @NonNull SettingItemView sivFeedBack, @NonNull SettingItemView sivPrivacyPolicy,
      @NonNull SettingItemView sivWhatIsNew, @NonNull TextView tvDisconnect,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.logo = logo;
    this.settingToolbar = settingToolbar;
    this.sivCheckUp = sivCheckUp;
    this.sivFeedBack = sivFeedBack;
    this.sivPrivacyPolicy = sivPrivacyPolicy;
    this.sivWhatIsNew = sivWhatIsNew;
    this.tvDisconnect = tvDisconnect;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create matching layout parameters. Attaching is done
    // separately below, so the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Falling out of this block by break is the only way to reach the error lines. A successful
    // run leaves through the return statement instead.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      CommonDefaultStyleTitleBar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      // Example: if siv_check_up is missing, the logo and toolbar lookups have already succeeded.
      // id now holds siv_check_up, so the error names it, and the later rows are never looked up.
      id = R.id.siv_check_up;
      SettingItemView sivCheckUp = ViewBindings.findChildViewById(rootView, id);
      if (sivCheckUp == null) {
        break missingId;
      }

      id = R.id.siv_feed_back;
      SettingItemView sivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (sivFeedBack == null) {
        break missingId;
      }

      id = R.id.siv_privacy_policy;
      SettingItemView sivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.siv_what_is_new;
      SettingItemView sivWhatIsNew = ViewBindings.findChildViewById(rootView, id);
      if (sivWhatIsNew == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, logo, settingToolbar, sivCheckUp,
          sivFeedBack, sivPrivacyPolicy, sivWhatIsNew, tvDisconnect, tvLogout, tvVersion);
    }
    // Uses the id left by the last assignment inside the block, which is always the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
