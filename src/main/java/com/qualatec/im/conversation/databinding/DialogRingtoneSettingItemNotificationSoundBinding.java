/*
 * Binds the dialog_ringtone_setting_item_notification_sound layout, a LinearLayout root with one
 * SettingItemView child, to typed fields; inflate delegates to bind, which returns a binding or
 * throws when the child is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;

public final class DialogRingtoneSettingItemNotificationSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SettingItemView; the layout must declare siv_item_sound_info with that type or a
   * subtype, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingItemView sivItemSoundInfo;

  private DialogRingtoneSettingItemNotificationSoundBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView sivItemSoundInfo) {
    this.rootView = rootView;
    this.sivItemSoundInfo = sivItemSoundInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingtoneSettingItemNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingtoneSettingItemNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params come from it without the inflater
    // attaching; attachment happens only through addView below.
    View root = inflater.inflate(R.layout.dialog_ringtone_setting_item_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingtoneSettingItemNotificationSoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.siv_item_sound_info;
      SettingItemView sivItemSoundInfo = ViewBindings.findChildViewById(rootView, id);
      if (sivItemSoundInfo == null) {
        break missingId;
      }

      return new DialogRingtoneSettingItemNotificationSoundBinding((LinearLayout) rootView,
          sivItemSoundInfo);
    }
    // Reached only when siv_item_sound_info is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
