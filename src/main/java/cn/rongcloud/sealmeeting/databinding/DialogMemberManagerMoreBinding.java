/*
 * Inflates or wraps the dialog_member_manager_more layout and keeps typed references to its
 * ScrollView root, seven TextViews and one plain View. Both inflate overloads delegate to bind.
 * bind looks up all eight ids in a fixed order and constructs the binding only when every one is
 * present, so each public field is non-null in any instance. A missing view makes bind throw,
 * naming the first absent id in that order.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class DialogMemberManagerMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView moreAlertCancel;

  @NonNull
  public final TextView moreAlertRemoveFromMeeting;

  @NonNull
  public final TextView moreAlertSetHost;

  /**
   * Held as a plain View rather than a TextView, so any widget type carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View moreAlertSetHostLine;

  @NonNull
  public final TextView moreAlertTurnOffCamera;

  @NonNull
  public final TextView moreAlertTurnOffMicrophone;

  @NonNull
  public final TextView moreName;

  @NonNull
  public final TextView moreSetSpeaker;

  /**
   * Private, so instances exist only after bind has confirmed all eight views.
   */
  private DialogMemberManagerMoreBinding(@NonNull ScrollView rootView,
      @NonNull TextView moreAlertCancel, @NonNull TextView moreAlertRemoveFromMeeting,
      @NonNull TextView moreAlertSetHost, @NonNull View moreAlertSetHostLine,
      @NonNull TextView moreAlertTurnOffCamera, @NonNull TextView moreAlertTurnOffMicrophone,
      @NonNull TextView moreName, @NonNull TextView moreSetSpeaker) {
    this.rootView = rootView;
    this.moreAlertCancel = moreAlertCancel;
    this.moreAlertRemoveFromMeeting = moreAlertRemoveFromMeeting;
    this.moreAlertSetHost = moreAlertSetHost;
    this.moreAlertSetHostLine = moreAlertSetHostLine;
    this.moreAlertTurnOffCamera = moreAlertTurnOffCamera;
    this.moreAlertTurnOffMicrophone = moreAlertTurnOffMicrophone;
    this.moreName = moreName;
    this.moreSetSpeaker = moreSetSpeaker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberManagerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberManagerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it. Adding happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_member_manager_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberManagerMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Any null lookup breaks out of this block to the exception. Only a full set of eight views
    // reaches the constructor call.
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

      id = R.id.more_alert_set_host;
      TextView moreAlertSetHost = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertSetHost == null) {
        break missingId;
      }

      // Even though it is only a plain View, this child is still required, and its absence makes
      // bind throw like any other.
      id = R.id.more_alert_set_host_line;
      View moreAlertSetHostLine = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertSetHostLine == null) {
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

      // The cast requires the layout's root to be a ScrollView; another root type throws
      // ClassCastException here.
      return new DialogMemberManagerMoreBinding((ScrollView) rootView, moreAlertCancel,
          moreAlertRemoveFromMeeting, moreAlertSetHost, moreAlertSetHostLine,
          moreAlertTurnOffCamera, moreAlertTurnOffMicrophone, moreName, moreSetSpeaker);
    }
    // Only the first absent id in lookup order is named. If more_name and more_set_speaker were
    // both missing, the message would end with id/more_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
