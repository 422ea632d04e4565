/*
 * Binds the views of the ringtone settings screen to typed fields, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up eight
 * required child views by ID in a fixed order and stops at the first one that is absent, throwing
 * an exception that carries that ID's resource name. Only when all eight are found does it build
 * the binding. Its fields then hold final references to the same view objects that live in the
 * tree.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * Holds one final reference per required child view plus the root. Each is set once in the private
 * constructor and cannot be null afterwards, because bind only constructs an instance after every
 * lookup succeeded.
 */
public final class ActivityMessageRingtoneSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to LinearLayout after all IDs are
   * found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ringtoneSettingCallNotificationTitle;

  @NonNull
  public final SettingItemView ringtoneSettingCallNotificationTone;

  @NonNull
  public final SettingItemView ringtoneSettingCallNotificationVibrate;

  @NonNull
  public final View ringtoneSettingDivider;

  @NonNull
  public final SettingItemView ringtoneSettingMsgNotificationTone;

  @NonNull
  public final SettingItemView ringtoneSettingMsgNotificationVibrate;

  @NonNull
  public final CommonDefaultStyleTitleBar ringtoneSettingTitleBar;

  @NonNull
  public final SettingItemView ringtoneSettingUseCustomNotification;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityMessageRingtoneSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ringtoneSettingCallNotificationTitle,
      @NonNull SettingItemView ringtoneSettingCallNotificationTone,
      @NonNull SettingItemView ringtoneSettingCallNotificationVibrate, @NonNull View ringtoneSettingDivider,
      @NonNull SettingItemView ringtoneSettingMsgNotificationTone,
      @NonNull SettingItemView ringtoneSettingMsgNotificationVibrate,
      @NonNull CommonDefaultStyleTitleBar ringtoneSettingTitleBar,
      @NonNull SettingItemView ringtoneSettingUseCustomNotification) {
    this.rootView = rootView;
    this.ringtoneSettingCallNotificationTitle = ringtoneSettingCallNotificationTitle;
    this.ringtoneSettingCallNotificationTone = ringtoneSettingCallNotificationTone;
    this.ringtoneSettingCallNotificationVibrate = ringtoneSettingCallNotificationVibrate;
    this.ringtoneSettingDivider = ringtoneSettingDivider;
    this.ringtoneSettingMsgNotificationTone = ringtoneSettingMsgNotificationTone;
    this.ringtoneSettingMsgNotificationVibrate = ringtoneSettingMsgNotificationVibrate;
    this.ringtoneSettingTitleBar = ringtoneSettingTitleBar;
    this.ringtoneSettingUseCustomNotification = ringtoneSettingUseCustomNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its XML layout params are not
    // generated against any container; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // view is the inflated layout rather than the parent. Passing parent still lets the root's
    // layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_message_ringtone_setting, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageRingtoneSettingBinding bind(@NonNull View rootView) {
    // Holds the ID looked up most recently, so after a break it names exactly the missing view
    // used in the error message.
    int id;
    // The labeled block gives a single failure exit: any failed lookup breaks out to the throw
    // below, while full success returns from inside the block.
    missingId: {
      id = R.id.ringtone_setting_call_notification_title;
      TextView ringtoneSettingCallNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingCallNotificationTitle == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_call_notification_tone;
      SettingItemView ringtoneSettingCallNotificationTone = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingCallNotificationTone == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_call_notification_vibrate;
      SettingItemView ringtoneSettingCallNotificationVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingCallNotificationVibrate == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_divider;
      View ringtoneSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingDivider == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_msg_notification_tone;
      SettingItemView ringtoneSettingMsgNotificationTone = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingMsgNotificationTone == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_msg_notification_vibrate;
      SettingItemView ringtoneSettingMsgNotificationVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingMsgNotificationVibrate == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_title_bar;
      CommonDefaultStyleTitleBar ringtoneSettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingTitleBar == null) {
        break missingId;
      }

      id = R.id.ringtone_setting_use_custom_notification;
      SettingItemView ringtoneSettingUseCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSettingUseCustomNotification == null) {
        break missingId;
      }

      // Lookup order does not affect the result, only which missing ID is reported first when
      // several are absent.
      return new ActivityMessageRingtoneSettingBinding((LinearLayout) rootView,
          ringtoneSettingCallNotificationTitle, ringtoneSettingCallNotificationTone,
          ringtoneSettingCallNotificationVibrate, ringtoneSettingDivider,
          ringtoneSettingMsgNotificationTone, ringtoneSettingMsgNotificationVibrate,
          ringtoneSettingTitleBar, ringtoneSettingUseCustomNotification);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example, a missing
    // divider is reported with a name ending in id/ringtone_setting_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partial binding, keeps every public field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
