/*
 * Binds the views of the rc_voip_video_call_user_info layout to typed fields. inflate builds the
 * view tree from that layout and passes it to bind. bind looks up six required children by ID and
 * either constructs the binding or throws an exception naming the first ID it could not find.
 * getRoot returns the RelativeLayout root that bind cast from the view it was given.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.lib.ui.statusbar.StatusBarStanceView;

import io.rong.callkit.R;

public final class RcVoipVideoCallUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final TextView rcVoipCallRemindInfo;

  @NonNull
  public final ImageView rcVoipCallSwitchCamera;

  @NonNull
  public final TextView rcVoipUserName;

  @NonNull
  public final StatusBarStanceView statusBarView;

  @NonNull
  public final TextView voipSecretChatTitle;

  /**
   * Private, so an instance exists only after bind has found every child view non-null.
   */
  private RcVoipVideoCallUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcVoipCallMinimize, @NonNull TextView rcVoipCallRemindInfo,
      @NonNull ImageView rcVoipCallSwitchCamera, @NonNull TextView rcVoipUserName,
      @NonNull StatusBarStanceView statusBarView, @NonNull TextView voipSecretChatTitle) {
    this.rootView = rootView;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallRemindInfo = rcVoipCallRemindInfo;
    this.rcVoipCallSwitchCamera = rcVoipCallSwitchCamera;
    this.rcVoipUserName = rcVoipUserName;
    this.statusBarView = statusBarView;
    this.voipSecretChatTitle = voipSecretChatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipVideoCallUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipVideoCallUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent; attaching is done by addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rc_voip_video_call_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipVideoCallUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the
    // failing ID. For example, if rc_voip_call_remind_info is absent, the minimize lookup has
    // already succeeded and id holds the remind info ID when the block exits.
    missingId: {
      id = R.id.rc_voip_call_minimize;
      ImageView rcVoipCallMinimize = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallMinimize == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_remind_info;
      TextView rcVoipCallRemindInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallRemindInfo == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_switch_camera;
      ImageView rcVoipCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallSwitchCamera == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_name;
      TextView rcVoipUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserName == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusBarStanceView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.voip_secret_chat_title;
      TextView voipSecretChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (voipSecretChatTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all six children have been found.
      return new RcVoipVideoCallUserInfoBinding((RelativeLayout) rootView, rcVoipCallMinimize,
          rcVoipCallRemindInfo, rcVoipCallSwitchCamera, rcVoipUserName, statusBarView,
          voipSecretChatTitle);
    }
    // Reached only through a break, so id is the missing view's ID. getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
