/*
 * Gives typed access to a layout whose root is a NestedScrollView and whose eight required
 * children are all TextViews. inflate parses the layout and passes its root to bind. bind resolves
 * the eight ids in a fixed order and builds the instance, or aborts with a NullPointerException
 * that names the first id it could not find. The root is cast only at construction, after every
 * lookup has succeeded.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingDialogMemberMoreBinding implements ViewBinding {
  /**
   * This field is private, and callers reach it through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView moreAlertCancel;

  @NonNull
  public final TextView moreAlertRemoveFromMeeting;

  @NonNull
  public final TextView moreAlertSetCoHost;

  @NonNull
  public final TextView moreAlertSetHost;

  @NonNull
  public final TextView moreAlertTurnOffCamera;

  @NonNull
  public final TextView moreAlertTurnOffMicrophone;

  @NonNull
  public final TextView moreName;

  @NonNull
  public final TextView moreSetSpeaker;

  private MeetingDialogMemberMoreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView moreAlertCancel, @NonNull TextView moreAlertRemoveFromMeeting,
      @NonNull TextView moreAlertSetCoHost, @NonNull TextView moreAlertSetHost,
      @NonNull TextView moreAlertTurnOffCamera, @NonNull TextView moreAlertTurnOffMicrophone,
      @NonNull TextView moreName, @NonNull TextView moreSetSpeaker) {
    this.rootView = rootView;
    this.moreAlertCancel = moreAlertCancel;
    this.moreAlertRemoveFromMeeting = moreAlertRemoveFromMeeting;
    this.moreAlertSetCoHost = moreAlertSetCoHost;
    this.moreAlertSetHost = moreAlertSetHost;
    this.moreAlertTurnOffCamera = moreAlertTurnOffCamera;
    this.moreAlertTurnOffMicrophone = moreAlertTurnOffMicrophone;
    this.moreName = moreName;
    this.moreSetSpeaker = moreSetSpeaker;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDialogMemberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the root is created without parent layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDialogMemberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root, which bind
    // needs, rather than parent. The addView below does the attaching. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.meeting_dialog_member_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDialogMemberMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search the children of rootView, and break on
    // null. Reordering the blocks changes which id is reported when several are absent.
    missingId: {
      id = R.id.more_alert_cancel;
      TextView moreAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertCancel == null) {
        break missingId;
      }

      id = R.id.more_alert_remove_from_meeting;
      TextView moreAlertRemoveFromMeeting = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertRemoveFromMeeting == null) {
        break missingId;
      }

      id = R.id.more_alert_set_co_host;
      TextView moreAlertSetCoHost = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertSetCoHost == null) {
        break missingId;
      }

      id = R.id.more_alert_set_host;
      TextView moreAlertSetHost = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertSetHost == null) {
        break missingId;
      }

      id = R.id.more_alert_turn_off_camera;
      TextView moreAlertTurnOffCamera = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertTurnOffCamera == null) {
        break missingId;
      }

      id = R.id.more_alert_turn_off_microphone;
      TextView moreAlertTurnOffMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertTurnOffMicrophone == null) {
        break missingId;
      }

      id = R.id.more_name;
      TextView moreName = ViewBindings.findChildViewById(rootView, id);
      if (moreName == null) {
        break missingId;
      }

      id = R.id.more_set_speaker;
      TextView moreSetSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (moreSetSpeaker == null) {
        break missingId;
      }

      // The binding is constructed only when all eight lookups succeeded, so every public field is
      // non-null as annotated. The NestedScrollView cast throws ClassCastException if the root is
      // of another type.
      return new MeetingDialogMemberMoreBinding((NestedScrollView) rootView, moreAlertCancel,
          moreAlertRemoveFromMeeting, moreAlertSetCoHost, moreAlertSetHost, moreAlertTurnOffCamera,
          moreAlertTurnOffMicrophone, moreName, moreSetSpeaker);
    }
    // getResourceName yields the package:id/entry name. For a missing more_name, for example, the
    // message ends in id/more_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
