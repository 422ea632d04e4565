/*
 * Wraps the meeting-settings dialog layout in typed view references. inflate loads
 * R.layout.dialog_schedule_meeting_settings, and bind checks for a back button, a password
 * EditText with a clear icon, two SwitchButtons and two TextViews before building the holder. The
 * root LinearLayout is exposed twice, through getRoot() and as rootLayout. Any absent ID stops
 * bind with a NullPointerException naming that resource, so every public field is non-null once an
 * instance exists.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.SwitchButton;

public final class DialogScheduleMeetingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText edPass;

  @NonNull
  public final ImageView imClearPass;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchButton switchEnablePassword;

  @NonNull
  public final SwitchButton switchEnableWaitingRoom;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDone;

  private DialogScheduleMeetingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull EditText edPass, @NonNull ImageView imClearPass,
      @NonNull LinearLayout rootLayout, @NonNull SwitchButton switchEnablePassword,
      @NonNull SwitchButton switchEnableWaitingRoom, @NonNull TextView textView,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edPass = edPass;
    this.imClearPass = imClearPass;
    this.rootLayout = rootLayout;
    this.switchEnablePassword = switchEnablePassword;
    this.switchEnableWaitingRoom = switchEnableWaitingRoom;
    this.textView = textView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleMeetingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleMeetingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root and bind can inspect
    // it; parent only supplies layout params. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_schedule_meeting_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleMeetingSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ed_pass;
      EditText edPass = ViewBindings.findChildViewById(rootView, id);
      if (edPass == null) {
        break missingId;
      }

      id = R.id.im_clear_pass;
      ImageView imClearPass = ViewBindings.findChildViewById(rootView, id);
      if (imClearPass == null) {
        break missingId;
      }

      // Assigned by casting the root instead of searching for it, because findChildViewById looks
      // only below rootView and would not return the root itself. This cast throws
      // ClassCastException for a non-LinearLayout root before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.switch_enable_password;
      SwitchButton switchEnablePassword = ViewBindings.findChildViewById(rootView, id);
      if (switchEnablePassword == null) {
        break missingId;
      }

      id = R.id.switch_enable_waiting_room;
      SwitchButton switchEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableWaitingRoom == null) {
        break missingId;
      }

      // Lookups keep this sequence. If both switches and textView are absent, the error names
      // switch_enable_password, because it is checked first.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new DialogScheduleMeetingSettingsBinding((LinearLayout) rootView, btnBack, edPass,
          imClearPass, rootLayout, switchEnablePassword, switchEnableWaitingRoom, textView, tvDone);
    }
    // getResourceName yields the full package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
