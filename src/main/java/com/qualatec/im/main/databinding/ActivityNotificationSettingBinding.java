/*
 * Gives typed, ready-found references to the views of the notification-setting layout so callers
 * need no per-view lookups. Either inflate overload loads R.layout.activity_notification_setting
 * and hands the root to bind. bind can also be called on a root that was inflated elsewhere. bind
 * resolves eleven required views by id in a fixed order and builds an instance whose fields never
 * change. If any lookup fails, no instance is produced and a NullPointerException names the first
 * id that was missing.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cNotificationToolbar;

  @NonNull
  public final SettingItemView sivBattery;

  @NonNull
  public final SettingItemView sivCallNotificationSound;

  @NonNull
  public final SettingItemView sivGroupSound;

  @NonNull
  public final SettingItemView sivOneOnOneSound;

  @NonNull
  public final SettingItemView sivShowNewContactNotification;

  @NonNull
  public final SettingItemView sivShowNotification;

  @NonNull
  public final SettingItemView sivShowPreview;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvNewContactNotificationTip;

  /**
   * Private, so an instance can only come from bind, after every view has been found non-null;
   * each field is assigned once here.
   */
  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryLayout,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cNotificationToolbar,
      @NonNull SettingItemView sivBattery, @NonNull SettingItemView sivCallNotificationSound,
      @NonNull SettingItemView sivGroupSound, @NonNull SettingItemView sivOneOnOneSound,
      @NonNull SettingItemView sivShowNewContactNotification,
      @NonNull SettingItemView sivShowNotification, @NonNull SettingItemView sivShowPreview,
      @NonNull TextView tvBattery, @NonNull TextView tvNewContactNotificationTip) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.beemSetting2cNotificationToolbar = beemSetting2cNotificationToolbar;
    this.sivBattery = sivBattery;
    this.sivCallNotificationSound = sivCallNotificationSound;
    this.sivGroupSound = sivGroupSound;
    this.sivOneOnOneSound = sivOneOnOneSound;
    this.sivShowNewContactNotification = sivShowNewContactNotification;
    this.sivShowNotification = sivShowNotification;
    this.sivShowPreview = sivShowPreview;
    this.tvBattery = tvBattery;
    this.tvNewContactNotificationTip = tvNewContactNotificationTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and the layout params declared on its XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Without that,
    // inflate would return the parent instead of the layout root, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; the return runs only when all eleven lookups succeed.
    missingId: {
      // Lookups stop at the first null. For example, if battery_layout is found but the toolbar is
      // not, id is left at R.id.beem_setting_2c_notification_toolbar and only that name is
      // reported.
      id = R.id.battery_layout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.beem_setting_2c_notification_toolbar;
      CommonDefaultStyleTitleBar beemSetting2cNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.siv_battery;
      SettingItemView sivBattery = ViewBindings.findChildViewById(rootView, id);
      if (sivBattery == null) {
        break missingId;
      }

      id = R.id.siv_call_notification_sound;
      SettingItemView sivCallNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (sivCallNotificationSound == null) {
        break missingId;
      }

      id = R.id.siv_group_sound;
      SettingItemView sivGroupSound = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupSound == null) {
        break missingId;
      }

      id = R.id.siv_one_on_one_sound;
      SettingItemView sivOneOnOneSound = ViewBindings.findChildViewById(rootView, id);
      if (sivOneOnOneSound == null) {
        break missingId;
      }

      id = R.id.siv_show_new_contact_notification;
      SettingItemView sivShowNewContactNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivShowNewContactNotification == null) {
        break missingId;
      }

      id = R.id.siv_show_notification;
      SettingItemView sivShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivShowNotification == null) {
        break missingId;
      }

      id = R.id.siv_show_preview;
      SettingItemView sivShowPreview = ViewBindings.findChildViewById(rootView, id);
      if (sivShowPreview == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_new_contact_notification_tip;
      TextView tvNewContactNotificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContactNotificationTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other class fails here with
      // ClassCastException.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, batteryLayout,
          beemSetting2cNotificationToolbar, sivBattery, sivCallNotificationSound, sivGroupSound,
          sivOneOnOneSound, sivShowNewContactNotification, sivShowNotification, sivShowPreview,
          tvBattery, tvNewContactNotificationTip);
    }
    // The label and this local can share a name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the numeric id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
