/*
 * Gives typed access to nine child views of the LinearLayout-rooted layout
 * R.layout.rc_voip_audio_call_user_info_incoming. The inflate overloads create the tree and always
 * end in bind, which looks up each child in a fixed order and builds the instance only when none
 * is missing. An incomplete tree yields a NullPointerException naming the first absent ID instead
 * of a binding with null fields. Fields are final and set once, so a binding stays tied to the
 * tree it was made from.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.lib.ui.statusbar.StatusBarStanceView;

import io.rong.callkit.R;

public final class RcVoipAudioCallUserInfoIncomingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcomingBackgroud;

  @NonNull
  public final ImageView ivLargePreviewMask;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final TextView rcVoipCallRemindInfo;

  @NonNull
  public final TextView rcVoipUserName;

  @NonNull
  public final ImageView rcVoipUserPortrait;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final TextView tvSetupTime;

  @NonNull
  public final TextView voipSecretChatTitle;

  /**
   * Only called from bind after all nine lookups succeed, which is what backs the non-null markers
   * on the fields.
   */
  private RcVoipAudioCallUserInfoIncomingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcomingBackgroud, @NonNull ImageView ivLargePreviewMask,
      @NonNull ImageView rcVoipCallMinimize, @NonNull TextView rcVoipCallRemindInfo,
      @NonNull TextView rcVoipUserName, @NonNull ImageView rcVoipUserPortrait,
      @NonNull StatusBarStanceView statusBar, @NonNull TextView tvSetupTime,
      @NonNull TextView voipSecretChatTitle) {
    this.rootView = rootView;
    this.ivIcomingBackgroud = ivIcomingBackgroud;
    this.ivLargePreviewMask = ivLargePreviewMask;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallRemindInfo = rcVoipCallRemindInfo;
    this.rcVoipUserName = rcVoipUserName;
    this.rcVoipUserPortrait = rcVoipUserPortrait;
    this.statusBar = statusBar;
    this.tvSetupTime = tvSetupTime;
    this.voipSecretChatTitle = voipSecretChatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: passing false makes inflate return the
    // new root instead of parent, which bind needs, while parent, if given, still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.rc_voip_audio_call_user_info_incoming, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoIncomingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order and stop at the first miss; e.g. with status_bar absent, six views
    // are found, the break leaves id as R.id.status_bar, and nothing after it is checked.
    missingId: {
      id = R.id.iv_icoming_backgroud;
      ImageView ivIcomingBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivIcomingBackgroud == null) {
        break missingId;
      }

      id = R.id.iv_large_preview_Mask;
      ImageView ivLargePreviewMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePreviewMask == null) {
        break missingId;
      }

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

      id = R.id.rc_voip_user_name;
      TextView rcVoipUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserName == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_portrait;
      ImageView rcVoipUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserPortrait == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarStanceView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_setupTime;
      TextView tvSetupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTime == null) {
        break missingId;
      }

      id = R.id.voip_secret_chat_title;
      TextView voipSecretChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (voipSecretChatTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new RcVoipAudioCallUserInfoIncomingBinding((LinearLayout) rootView, ivIcomingBackgroud,
          ivLargePreviewMask, rcVoipCallMinimize, rcVoipCallRemindInfo, rcVoipUserName,
          rcVoipUserPortrait, statusBar, tvSetupTime, voipSecretChatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
