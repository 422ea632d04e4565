/*
 * Gives typed, one-time access to the views of the R.layout.activity_settings layout, so callers
 * need not look up each view by ID. Callers either use inflate, which inflates the layout and
 * hands its top view to bind, or call bind on a view hierarchy that is already inflated. bind
 * resolves fourteen child views by ID in a fixed order and builds the object only when every one
 * is found. Otherwise it throws an exception naming the first absent ID. The result holds final
 * references to those children and exposes the top-level LinearLayout through getRoot.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutRedPoint;

  @NonNull
  public final CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemSettingAbout;

  @NonNull
  public final ConstraintLayout itemSettingCalendar;

  @NonNull
  public final ConstraintLayout itemSettingChat;

  @NonNull
  public final ConstraintLayout itemSettingDrive;

  @NonNull
  public final ConstraintLayout itemSettingLinkedDevices;

  @NonNull
  public final ConstraintLayout itemSettingNotifications;

  @NonNull
  public final ConstraintLayout itemSettingPrivacy;

  @NonNull
  public final ImageView notificationArrow;

  @NonNull
  public final ImageView notificationPoint;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvDrive;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after all fourteen
   * lookups returned non-null views.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutRedPoint,
      @NonNull CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar, @NonNull View divider,
      @NonNull ConstraintLayout itemSettingAbout, @NonNull ConstraintLayout itemSettingCalendar,
      @NonNull ConstraintLayout itemSettingChat, @NonNull ConstraintLayout itemSettingDrive,
      @NonNull ConstraintLayout itemSettingLinkedDevices,
      @NonNull ConstraintLayout itemSettingNotifications,
      @NonNull ConstraintLayout itemSettingPrivacy, @NonNull ImageView notificationArrow,
      @NonNull ImageView notificationPoint, @NonNull TextView tvAbout, @NonNull TextView tvDrive) {
    this.rootView = rootView;
    this.aboutRedPoint = aboutRedPoint;
    this.beemSetting2cMyAccountToolbar = beemSetting2cMyAccountToolbar;
    this.divider = divider;
    this.itemSettingAbout = itemSettingAbout;
    this.itemSettingCalendar = itemSettingCalendar;
    this.itemSettingChat = itemSettingChat;
    this.itemSettingDrive = itemSettingDrive;
    this.itemSettingLinkedDevices = itemSettingLinkedDevices;
    this.itemSettingNotifications = itemSettingNotifications;
    this.itemSettingPrivacy = itemSettingPrivacy;
    this.notificationArrow = notificationArrow;
    this.notificationPoint = notificationPoint;
    this.tvAbout = tvAbout;
    this.tvDrive = tvDrive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching is requested, because LayoutInflater
    // returns the parent rather than the layout's own top view when it attaches, and bind needs
    // the top view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw below, and id still holds the ID whose lookup
    // just failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.about_red_point;
      ImageView aboutRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (aboutRedPoint == null) {
        break missingId;
      }

      id = R.id.beem_setting_2c_my_account_toolbar;
      // findChildViewById is generic, so the expected class comes from this assignment; a child
      // with this ID but of another class fails here with ClassCastException, not with the
      // missing-view exception.
      CommonDefaultStyleTitleBar beemSetting2cMyAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beemSetting2cMyAccountToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_setting_about;
      ConstraintLayout itemSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingAbout == null) {
        break missingId;
      }

      id = R.id.item_setting_calendar;
      ConstraintLayout itemSettingCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingCalendar == null) {
        break missingId;
      }

      id = R.id.item_setting_chat;
      ConstraintLayout itemSettingChat = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingChat == null) {
        break missingId;
      }

      id = R.id.item_setting_drive;
      ConstraintLayout itemSettingDrive = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingDrive == null) {
        break missingId;
      }

      id = R.id.item_setting_linked_devices;
      ConstraintLayout itemSettingLinkedDevices = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingLinkedDevices == null) {
        break missingId;
      }

      id = R.id.item_setting_notifications;
      ConstraintLayout itemSettingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingNotifications == null) {
        break missingId;
      }

      id = R.id.item_setting_privacy;
      ConstraintLayout itemSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.notification_arrow;
      ImageView notificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (notificationArrow == null) {
        break missingId;
      }

      id = R.id.notification_point;
      ImageView notificationPoint = ViewBindings.findChildViewById(rootView, id);
      if (notificationPoint == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_drive;
      TextView tvDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvDrive == null) {
        break missingId;
      }

      // All children exist at this point; the cast still throws ClassCastException if the top view
      // is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, aboutRedPoint,
          beemSetting2cMyAccountToolbar, divider, itemSettingAbout, itemSettingCalendar,
          itemSettingChat, itemSettingDrive, itemSettingLinkedDevices, itemSettingNotifications,
          itemSettingPrivacy, notificationArrow, notificationPoint, tvAbout, tvDrive);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // item_setting_chat is absent, the five earlier checks pass, the sixth breaks, and the message
    // names item_setting_chat.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout lacking any required child always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
