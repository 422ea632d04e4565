/*
 * Looks up the video tile's child views by id under one root and exposes them as typed final
 * fields. Callers can then reach the video container, name label, mic and role icons, document-
 * and screen-share panels and loading indicators without repeated findViewById calls. inflate adds
 * the meeting_video_view_wrapper layout into the given parent and hands that parent to bind, so
 * the parent becomes the root. bind checks the required ids in turn and stops at the first absent
 * one, throwing with its resource name; only the two screen-share text views may be missing. The
 * constructor is private, so instances come only from bind.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.rtc.meetingkit.R;

public final class MeetingVideoViewWrapperBinding implements ViewBinding {
  /**
   * The view the lookups were made under; for a binding made by inflate this is the caller's
   * parent, not a view taken from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView customVideoPause;

  @NonNull
  public final ImageView hostIcon;

  /**
   * itemEdgeLine, meetingHighLight, screenTimer and videoCover are typed as plain View, so
   * anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View itemEdgeLine;

  @NonNull
  public final TextView localDocShareFileName;

  @NonNull
  public final TextView localDocShareStop;

  @NonNull
  public final ImageView localDocShareText;

  @NonNull
  public final LinearLayout localDocShareView;

  @NonNull
  public final FrameLayout localDocShareViewContainer;

  @NonNull
  public final LinearLayout localDocShareViewNameLayout;

  @NonNull
  public final View meetingHighLight;

  @NonNull
  public final ConstraintLayout meetingListLin;

  @NonNull
  public final ImageView meetingListMic;

  @NonNull
  public final TextView meetingListName;

  @NonNull
  public final CircleImageView meetingListPortrait;

  @NonNull
  public final ImageView meetingRoleImgHost;

  @NonNull
  public final ImageView meetingRoleImgSpeaker;

  @NonNull
  public final LinearLayout meetingRoleLayout;

  @NonNull
  public final LottieAnimationView raiseHandAnimView;

  /**
   * Holds the ViewStub itself. ViewStub.inflate() removes the stub from its parent and returns the
   * new view, so this field never points at the inflated tips content.
   */
  @NonNull
  public final ViewStub raiseHandTipsStub;

  @NonNull
  public final TextView remoteDocShareFileName;

  @NonNull
  public final TextView remoteDocShareStop;

  @NonNull
  public final ImageView remoteDocShareText;

  @NonNull
  public final LinearLayout remoteDocShareView;

  @NonNull
  public final FrameLayout remoteDocShareViewContainer;

  @NonNull
  public final LinearLayout remoteDocShareViewNameLayout;

  @NonNull
  public final LinearLayout roleWrap;

  /**
   * Null when the layout has no screen_share_text view; bind does not require it, so callers must
   * check before use.
   */
  @Nullable
  public final TextView screenShareText;

  /**
   * Like screenShareText, bind accepts a missing screen_share_title and leaves this field null.
   */
  @Nullable
  public final TextView screenShareTitle;

  @NonNull
  public final LinearLayout screenShareView;

  @NonNull
  public final View screenTimer;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView stopShareButton;

  @NonNull
  public final FrameLayout telephoneStatus;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View videoCover;

  @NonNull
  public final ImageView videoLoading;

  @NonNull
  public final ImageView videoRateLoading;

  private MeetingVideoViewWrapperBinding(@NonNull View rootView, @NonNull TextView customVideoPause,
      @NonNull ImageView hostIcon, @NonNull View itemEdgeLine,
      @NonNull TextView localDocShareFileName, @NonNull TextView localDocShareStop,
      @NonNull ImageView localDocShareText, @NonNull LinearLayout localDocShareView,
      @NonNull FrameLayout localDocShareViewContainer,
      @NonNull LinearLayout localDocShareViewNameLayout, @NonNull View meetingHighLight,
      @NonNull ConstraintLayout meetingListLin, @NonNull ImageView meetingListMic,
      @NonNull TextView meetingListName, @NonNull CircleImageView meetingListPortrait,
      @NonNull ImageView meetingRoleImgHost, @NonNull ImageView meetingRoleImgSpeaker,
      @NonNull LinearLayout meetingRoleLayout, @NonNull LottieAnimationView raiseHandAnimView,
      @NonNull ViewStub raiseHandTipsStub, @NonNull TextView remoteDocShareFileName,
      @NonNull TextView remoteDocShareStop, @NonNull ImageView remoteDocShareText,
      @NonNull LinearLayout remoteDocShareView, @NonNull FrameLayout remoteDocShareViewContainer,
      @NonNull LinearLayout remoteDocShareViewNameLayout, @NonNull LinearLayout roleWrap,
      @Nullable TextView screenShareText, @Nullable TextView screenShareTitle,
      @NonNull LinearLayout screenShareView, @NonNull View screenTimer,
      @NonNull ImageView speakerIcon, @NonNull TextView stopShareButton,
      @NonNull FrameLayout telephoneStatus, @NonNull FrameLayout videoContainer,
      @NonNull View videoCover, @NonNull ImageView videoLoading, @NonNull ImageView videoRateLoading) {
    this.rootView = rootView;
    this.customVideoPause = customVideoPause;
    this.hostIcon = hostIcon;
    this.itemEdgeLine = itemEdgeLine;
    this.localDocShareFileName = localDocShareFileName;
    this.localDocShareStop = localDocShareStop;
    this.localDocShareText = localDocShareText;
    this.localDocShareView = localDocShareView;
    this.localDocShareViewContainer = localDocShareViewContainer;
    this.localDocShareViewNameLayout = localDocShareViewNameLayout;
    this.meetingHighLight = meetingHighLight;
    this.meetingListLin = meetingListLin;
    this.meetingListMic = meetingListMic;
    this.meetingListName = meetingListName;
    this.meetingListPortrait = meetingListPortrait;
    this.meetingRoleImgHost = meetingRoleImgHost;
    this.meetingRoleImgSpeaker = meetingRoleImgSpeaker;
    this.meetingRoleLayout = meetingRoleLayout;
    this.raiseHandAnimView = raiseHandAnimView;
    this.raiseHandTipsStub = raiseHandTipsStub;
    this.remoteDocShareFileName = remoteDocShareFileName;
    this.remoteDocShareStop = remoteDocShareStop;
    this.remoteDocShareText = remoteDocShareText;
    this.remoteDocShareView = remoteDocShareView;
    this.remoteDocShareViewContainer = remoteDocShareViewContainer;
    this.remoteDocShareViewNameLayout = remoteDocShareViewNameLayout;
    this.roleWrap = roleWrap;
    this.screenShareText = screenShareText;
    this.screenShareTitle = screenShareTitle;
    this.screenShareView = screenShareView;
    this.screenTimer = screenTimer;
    this.speakerIcon = speakerIcon;
    this.stopShareButton = stopShareButton;
    this.telephoneStatus = telephoneStatus;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoLoading = videoLoading;
    this.videoRateLoading = videoRateLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate this returns the parent passed in, which is already attached
    // to its own container.
    return rootView;
  }

  @NonNull
  public static MeetingVideoViewWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit run-time check, because the @NonNull annotation alone does not stop a null, and
    // bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to parent and returns parent
    // itself, so its result adds nothing and is ignored.
    inflater.inflate(R.layout.meeting_video_view_wrapper, parent);
    // bind searches all of parent's children, including any it held before, so parent should hold
    // no other view that uses these ids.
    return bind(parent);
  }

  @NonNull
  public static MeetingVideoViewWrapperBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. When a break leaves the block, it still names the view
    // that was not found, and the code after the block reports it.
    int id;
    // Every failed lookup breaks out to the throw below; reaching the return inside the block
    // means all required views exist.
    missingId: {
      id = R.id.custom_video_pause;
      // findChildViewById searches only rootView's descendants, never rootView itself, and returns
      // null when rootView is not a ViewGroup, in which case this first check already fails.
      TextView customVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (customVideoPause == null) {
        break missingId;
      }

      id = R.id.host_icon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      // Checks run in field order. For example, if custom_video_pause and host_icon exist but
      // item_edge_line does not, id is R.id.item_edge_line at the break, the exception names that
      // view, and no later view is looked up.
      id = R.id.item_edge_line;
      View itemEdgeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemEdgeLine == null) {
        break missingId;
      }

      id = R.id.local_doc_share_file_name;
      TextView localDocShareFileName = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareFileName == null) {
        break missingId;
      }

      id = R.id.local_doc_share_stop;
      TextView localDocShareStop = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareStop == null) {
        break missingId;
      }

      id = R.id.local_doc_share_text;
      ImageView localDocShareText = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareText == null) {
        break missingId;
      }

      id = R.id.local_doc_share_view;
      LinearLayout localDocShareView = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareView == null) {
        break missingId;
      }

      id = R.id.local_doc_share_view_container;
      FrameLayout localDocShareViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareViewContainer == null) {
        break missingId;
      }

      id = R.id.local_doc_share_view_name_layout;
      LinearLayout localDocShareViewNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (localDocShareViewNameLayout == null) {
        break missingId;
      }

      id = R.id.meeting_high_light;
      View meetingHighLight = ViewBindings.findChildViewById(rootView, id);
      if (meetingHighLight == null) {
        break missingId;
      }

      id = R.id.meeting_list_lin;
      ConstraintLayout meetingListLin = ViewBindings.findChildViewById(rootView, id);
      if (meetingListLin == null) {
        break missingId;
      }

      id = R.id.meeting_list_mic;
      ImageView meetingListMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingListMic == null) {
        break missingId;
      }

      id = R.id.meeting_list_name;
      TextView meetingListName = ViewBindings.findChildViewById(rootView, id);
      if (meetingListName == null) {
        break missingId;
      }

      id = R.id.meeting_list_portrait;
      CircleImageView meetingListPortrait = ViewBindings.findChildViewById(rootView, id);
      if (meetingListPortrait == null) {
        break missingId;
      }

      id = R.id.meeting_role_img_host;
      ImageView meetingRoleImgHost = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleImgHost == null) {
        break missingId;
      }

      id = R.id.meeting_role_img_speaker;
      ImageView meetingRoleImgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleImgSpeaker == null) {
        break missingId;
      }

      id = R.id.meeting_role_layout;
      LinearLayout meetingRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoleLayout == null) {
        break missingId;
      }

      id = R.id.raise_hand_anim_view;
      LottieAnimationView raiseHandAnimView = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandAnimView == null) {
        break missingId;
      }

      id = R.id.raise_hand_tips_stub;
      ViewStub raiseHandTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandTipsStub == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_file_name;
      TextView remoteDocShareFileName = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareFileName == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_stop;
      TextView remoteDocShareStop = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareStop == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_text;
      ImageView remoteDocShareText = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareText == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_view;
      LinearLayout remoteDocShareView = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareView == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_view_container;
      FrameLayout remoteDocShareViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_doc_share_view_name_layout;
      LinearLayout remoteDocShareViewNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteDocShareViewNameLayout == null) {
        break missingId;
      }

      id = R.id.role_wrap;
      LinearLayout roleWrap = ViewBindings.findChildViewById(rootView, id);
      if (roleWrap == null) {
        break missingId;
      }

      // Looked up without a null check and without assigning id, so a missing screen_share_text
      // leaves the field null and does not stop construction.
      TextView screenShareText = ViewBindings.findChildViewById(rootView, R.id.screen_share_text);

      // The same optional lookup as screenShareText.
      TextView screenShareTitle = ViewBindings.findChildViewById(rootView, R.id.screen_share_title);

      // Required checks resume here. id still holds R.id.role_wrap from the last check, so it must
      // be reassigned before this lookup for a failure to report the right name.
      id = R.id.screen_share_view;
      LinearLayout screenShareView = ViewBindings.findChildViewById(rootView, id);
      if (screenShareView == null) {
        break missingId;
      }

      id = R.id.screen_timer;
      View screenTimer = ViewBindings.findChildViewById(rootView, id);
      if (screenTimer == null) {
        break missingId;
      }

      id = R.id.speaker_icon;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.stop_share_button;
      TextView stopShareButton = ViewBindings.findChildViewById(rootView, id);
      if (stopShareButton == null) {
        break missingId;
      }

      id = R.id.telephone_status;
      FrameLayout telephoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (telephoneStatus == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_cover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ImageView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_rate_loading;
      ImageView videoRateLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoRateLoading == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the two optional screen-share
      // views are passed as found, possibly null.
      return new MeetingVideoViewWrapperBinding(rootView, customVideoPause, hostIcon, itemEdgeLine,
          localDocShareFileName, localDocShareStop, localDocShareText, localDocShareView,
          localDocShareViewContainer, localDocShareViewNameLayout, meetingHighLight,
          meetingListLin, meetingListMic, meetingListName, meetingListPortrait, meetingRoleImgHost,
          meetingRoleImgSpeaker, meetingRoleLayout, raiseHandAnimView, raiseHandTipsStub,
          remoteDocShareFileName, remoteDocShareStop, remoteDocShareText, remoteDocShareView,
          remoteDocShareViewContainer, remoteDocShareViewNameLayout, roleWrap, screenShareText,
          screenShareTitle, screenShareView, screenTimer, speakerIcon, stopShareButton,
          telephoneStatus, videoContainer, videoCover, videoLoading, videoRateLoading);
    }
    // id holds the first required view that was missing, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an exception rather than a null return, so callers of bind or
    // inflate get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
