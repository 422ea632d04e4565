/*
 * Holds direct references to ten child views of a layout whose root is a LinearLayout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.rc_voip_audio_call_user_info and pass its root to bind, the one place where children
 * are resolved. bind can also wrap a tree that was inflated elsewhere. The constructor is only
 * reached after every lookup in bind succeeds, so each field is non-null and fixed for the life of
 * the instance.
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

public final class RcVoipAudioCallUserInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed from View to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callkitVoipUserNameSignleVideo;

  @NonNull
  public final ImageView ivLargePreview;

  @NonNull
  public final ImageView ivLargePreviewMask;

  @NonNull
  public final ImageView rcVoipCallMinimize;

  @NonNull
  public final TextView rcVoipCallRemindInfo;

  @NonNull
  public final TextView rcVoipUserName;

  @NonNull
  public final StatusBarStanceView statusBarView;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvSetupTimeVideo;

  @NonNull
  public final TextView voipSecretChatTitle;

  /**
   * Private, so bind is the sole route to an instance; it stores the references as given and
   * relies on bind's null checks.
   */
  private RcVoipAudioCallUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callkitVoipUserNameSignleVideo, @NonNull ImageView ivLargePreview,
      @NonNull ImageView ivLargePreviewMask, @NonNull ImageView rcVoipCallMinimize,
      @NonNull TextView rcVoipCallRemindInfo, @NonNull TextView rcVoipUserName,
      @NonNull StatusBarStanceView statusBarView, @NonNull TextView tvCallState,
      @NonNull TextView tvSetupTimeVideo, @NonNull TextView voipSecretChatTitle) {
    this.rootView = rootView;
    this.callkitVoipUserNameSignleVideo = callkitVoipUserNameSignleVideo;
    this.ivLargePreview = ivLargePreview;
    this.ivLargePreviewMask = ivLargePreviewMask;
    this.rcVoipCallMinimize = rcVoipCallMinimize;
    this.rcVoipCallRemindInfo = rcVoipCallRemindInfo;
    this.rcVoipUserName = rcVoipUserName;
    this.statusBarView = statusBarView;
    this.tvCallState = tvCallState;
    this.tvSetupTimeVideo = tvSetupTimeVideo;
    this.voipSecretChatTitle = voipSecretChatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and its XML layout_* attributes produce no
   * layout parameters until it is added somewhere.
   */
  @NonNull
  public static RcVoipAudioCallUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than the
    // parent, while a non-null parent still supplies layout parameters for it; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.rc_voip_audio_call_user_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipAudioCallUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this block past the return, leaving id set to the view that
    // was not found: if tv_callState is absent, the first seven lookups succeed, id equals
    // R.id.tv_callState at the break, and the message names it as package:id/tv_callState.
    missingId: {
      id = R.id.callkit_voip_user_name_signleVideo;
      TextView callkitVoipUserNameSignleVideo = ViewBindings.findChildViewById(rootView, id);
      if (callkitVoipUserNameSignleVideo == null) {
        break missingId;
      }

      id = R.id.iv_large_preview;
      ImageView ivLargePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePreview == null) {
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

      id = R.id.status_bar_view;
      StatusBarStanceView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_callState;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tv_setupTime_video;
      TextView tvSetupTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTimeVideo == null) {
        break missingId;
      }

      id = R.id.voip_secret_chat_title;
      TextView voipSecretChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (voipSecretChatTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here, and only after all ten children were found.
      return new RcVoipAudioCallUserInfoBinding((LinearLayout) rootView, callkitVoipUserNameSignleVideo,
          ivLargePreview, ivLargePreviewMask, rcVoipCallMinimize, rcVoipCallRemindInfo, rcVoipUserName,
          statusBarView, tvCallState, tvSetupTimeVideo, voipSecretChatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
