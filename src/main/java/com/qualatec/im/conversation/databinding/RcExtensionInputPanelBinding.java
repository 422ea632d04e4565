/*
 * Binds the rc_extension_input_panel layout to typed references, giving callers its forty-four
 * child views as public final fields on one object. Both inflate overloads funnel into bind, which
 * callers can also call directly on a root they inflated elsewhere. bind resolves each child by id
 * in a fixed order and constructs the binding only after every lookup succeeds, so a returned
 * instance never holds a null view. The first id that cannot be found ends the lookups and is
 * reported in a thrown exception.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.common.business.widget.keyboard.KeyListenEditText;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.VoiceView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind through the private constructor, and every reference is final. The
 * object is therefore a fixed snapshot of the views found at bind time, and inflating the layout
 * again needs a new binding.
 */
public final class RcExtensionInputPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id _lock_top. The capitalised field name does not follow the pattern of its
   * neighbours, so code referring to it must use LockTop exactly as written.
   */
  @NonNull
  public final FrameLayout LockTop;

  @NonNull
  public final ConstraintLayout containerRecordOnLock;

  @NonNull
  public final ConstraintLayout containerRecordOnPress;

  @NonNull
  public final KeyListenEditText editBtn;

  @NonNull
  public final ImageView gifRecordLockArrow;

  @NonNull
  public final ImageView inputPanelCamera;

  @NonNull
  public final ImageView inputPanelRecordBtn;

  @NonNull
  public final ImageView inputPanelRecordBtnPlaceholder;

  @NonNull
  public final ImageView inputPanelSendBtn;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivMicOnPress;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecordingIcon;

  @NonNull
  public final VoiceView ivRecordingWave;

  @NonNull
  public final ImageView ivSendVoice;

  @NonNull
  public final ImageView ivStopRecord;

  @NonNull
  public final ImageView ivVoicePauseResume;

  @NonNull
  public final VoiceView ivVoiceWave;

  @NonNull
  public final TextView linkContentDescriptionInput;

  @NonNull
  public final ImageView linkContentLogoInput;

  @NonNull
  public final TextView linkContentTitleInput;

  @NonNull
  public final ImageView linkInfoClearClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ConstraintLayout llLinkContentDescriptionInput;

  @NonNull
  public final ImageView lockBody;

  @NonNull
  public final ConstraintLayout lockBottom;

  @NonNull
  public final ConstraintLayout lockGuideContainer;

  @NonNull
  public final ImageView lockHead;

  @NonNull
  public final ConstraintLayout lockPlay;

  @NonNull
  public final ConstraintLayout lockRecording;

  @NonNull
  public final ConstraintLayout recordLockGuide;

  /**
   * Declared with the ShimmerFrameLayout type from the shimmer library, so the layout must place
   * that class under slide_to_cancel_container for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout slideToCancelContainer;

  @NonNull
  public final ConstraintLayout subContainerRecordOnPress;

  @NonNull
  public final TextView timerOnPress;

  @NonNull
  public final TextView timerRecordingOnLock;

  @NonNull
  public final TextView timerVoice;

  @NonNull
  public final ImageView trashcan;

  @NonNull
  public final TextView tvAudioLockTip;

  @NonNull
  public final TextView tvAudioTip;

  @NonNull
  public final TextView tvCountdownOnLock;

  @NonNull
  public final TextView tvCountdownOnPress;

  @NonNull
  public final TextView tvSlideToCancel;

  @NonNull
  public final TextView tvTimeoutOnLock;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have found each view first.
   * Many parameters share a type, such as the many ImageView ones. Swapping two of them in the
   * call from bind would still compile but store the wrong view in a field, so keep the argument
   * order aligned with this parameter list.
   */
  private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout LockTop, @NonNull ConstraintLayout containerRecordOnLock,
      @NonNull ConstraintLayout containerRecordOnPress, @NonNull KeyListenEditText editBtn,
      @NonNull ImageView gifRecordLockArrow, @NonNull ImageView inputPanelCamera,
      @NonNull ImageView inputPanelRecordBtn, @NonNull ImageView inputPanelRecordBtnPlaceholder,
      @NonNull ImageView inputPanelSendBtn, @NonNull ImageView ivDeleteAudio,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivMicOnPress, @NonNull ImageView ivMore,
      @NonNull ImageView ivRecordingIcon, @NonNull VoiceView ivRecordingWave,
      @NonNull ImageView ivSendVoice, @NonNull ImageView ivStopRecord,
      @NonNull ImageView ivVoicePauseResume, @NonNull VoiceView ivVoiceWave,
      @NonNull TextView linkContentDescriptionInput, @NonNull ImageView linkContentLogoInput,
      @NonNull TextView linkContentTitleInput, @NonNull ImageView linkInfoClearClose,
      @NonNull LinearLayout llInput, @NonNull ConstraintLayout llLinkContentDescriptionInput,
      @NonNull ImageView lockBody, @NonNull ConstraintLayout lockBottom,
      @NonNull ConstraintLayout lockGuideContainer, @NonNull ImageView lockHead,
      @NonNull ConstraintLayout lockPlay, @NonNull ConstraintLayout lockRecording,
      @NonNull ConstraintLayout recordLockGuide,
      @NonNull ShimmerFrameLayout slideToCancelContainer,
      @NonNull ConstraintLayout subContainerRecordOnPress, @NonNull TextView timerOnPress,
      @NonNull TextView timerRecordingOnLock, @NonNull TextView timerVoice,
      @NonNull ImageView trashcan, @NonNull TextView tvAudioLockTip, @NonNull TextView tvAudioTip,
      @NonNull TextView tvCountdownOnLock, @NonNull TextView tvCountdownOnPress,
      @NonNull TextView tvSlideToCancel, @NonNull TextView tvTimeoutOnLock) {
    this.rootView = rootView;
    this.LockTop = LockTop;
    this.containerRecordOnLock = containerRecordOnLock;
    this.containerRecordOnPress = containerRecordOnPress;
    this.editBtn = editBtn;
    this.gifRecordLockArrow = gifRecordLockArrow;
    this.inputPanelCamera = inputPanelCamera;
    this.inputPanelRecordBtn = inputPanelRecordBtn;
    this.inputPanelRecordBtnPlaceholder = inputPanelRecordBtnPlaceholder;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivEmoji = ivEmoji;
    this.ivMicOnPress = ivMicOnPress;
    this.ivMore = ivMore;
    this.ivRecordingIcon = ivRecordingIcon;
    this.ivRecordingWave = ivRecordingWave;
    this.ivSendVoice = ivSendVoice;
    this.ivStopRecord = ivStopRecord;
    this.ivVoicePauseResume = ivVoicePauseResume;
    this.ivVoiceWave = ivVoiceWave;
    this.linkContentDescriptionInput = linkContentDescriptionInput;
    this.linkContentLogoInput = linkContentLogoInput;
    this.linkContentTitleInput = linkContentTitleInput;
    this.linkInfoClearClose = linkInfoClearClose;
    this.llInput = llInput;
    this.llLinkContentDescriptionInput = llLinkContentDescriptionInput;
    this.lockBody = lockBody;
    this.lockBottom = lockBottom;
    this.lockGuideContainer = lockGuideContainer;
    this.lockHead = lockHead;
    this.lockPlay = lockPlay;
    this.lockRecording = lockRecording;
    this.recordLockGuide = recordLockGuide;
    this.slideToCancelContainer = slideToCancelContainer;
    this.subContainerRecordOnPress = subContainerRecordOnPress;
    this.timerOnPress = timerOnPress;
    this.timerRecordingOnLock = timerRecordingOnLock;
    this.timerVoice = timerVoice;
    this.trashcan = trashcan;
    this.tvAudioLockTip = tvAudioLockTip;
    this.tvAudioTip = tvAudioTip;
    this.tvCountdownOnLock = tvCountdownOnLock;
    this.tvCountdownOnPress = tvCountdownOnPress;
    this.tvSlideToCancel = tvSlideToCancel;
    this.tvTimeoutOnLock = tvTimeoutOnLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-derived layout params and must
    // be added by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to build layout
    // params matching its type, and attaching is then done by addView below. That call needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup and left unchanged on break, so after the block it names
    // the failed view. With several views missing, only the first in this order is reported; if
    // both are absent, trashcan is reported before tv_audio_tip.
    missingId: {
      id = R.id._lock_top;
      // findChildViewById searches the root's descendants, not the root itself, so a child with
      // this id must sit below the root ConstraintLayout.
      FrameLayout LockTop = ViewBindings.findChildViewById(rootView, id);
      if (LockTop == null) {
        break missingId;
      }

      id = R.id.container_record_on_lock;
      ConstraintLayout containerRecordOnLock = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordOnLock == null) {
        break missingId;
      }

      id = R.id.container_record_on_press;
      ConstraintLayout containerRecordOnPress = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordOnPress == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      // The generic lookup result is cast to the declared type at each assignment like this one. A
      // view of another class under edit_btn throws ClassCastException here instead of reaching
      // the missing-view branch, and the same holds for the VoiceView, LinearLayout and
      // ShimmerFrameLayout lookups further down.
      KeyListenEditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.gif_record_lock_arrow;
      ImageView gifRecordLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (gifRecordLockArrow == null) {
        break missingId;
      }

      id = R.id.input_panel_camera;
      ImageView inputPanelCamera = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCamera == null) {
        break missingId;
      }

      id = R.id.input_panel_record_btn;
      ImageView inputPanelRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelRecordBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_record_btn_placeholder;
      ImageView inputPanelRecordBtnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelRecordBtnPlaceholder == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      ImageView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_mic_on_press;
      ImageView ivMicOnPress = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOnPress == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_recording_icon;
      ImageView ivRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingIcon == null) {
        break missingId;
      }

      id = R.id.iv_recording_wave;
      VoiceView ivRecordingWave = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingWave == null) {
        break missingId;
      }

      id = R.id.iv_send_voice;
      ImageView ivSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoice == null) {
        break missingId;
      }

      id = R.id.iv_stop_record;
      ImageView ivStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice_pause_resume;
      ImageView ivVoicePauseResume = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePauseResume == null) {
        break missingId;
      }

      id = R.id.iv_voice_wave;
      VoiceView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.link_content_description_input;
      TextView linkContentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.link_content_logo_input;
      ImageView linkContentLogoInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentLogoInput == null) {
        break missingId;
      }

      id = R.id.link_content_title_input;
      TextView linkContentTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentTitleInput == null) {
        break missingId;
      }

      id = R.id.link_info_clear_close;
      ImageView linkInfoClearClose = ViewBindings.findChildViewById(rootView, id);
      if (linkInfoClearClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      // llInput is a LinearLayout, while most containers here are ConstraintLayout, and the
      // declared type must match whatever class the layout uses for this id.
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_link_content_description_input;
      // Found as a ConstraintLayout even though its name starts with ll, like the LinearLayout
      // llInput. The declaration, not the prefix, decides which class the layout must use.
      ConstraintLayout llLinkContentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.lock_body;
      ImageView lockBody = ViewBindings.findChildViewById(rootView, id);
      if (lockBody == null) {
        break missingId;
      }

      id = R.id.lock_bottom;
      ConstraintLayout lockBottom = ViewBindings.findChildViewById(rootView, id);
      if (lockBottom == null) {
        break missingId;
      }

      id = R.id.lock_guide_container;
      ConstraintLayout lockGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockGuideContainer == null) {
        break missingId;
      }

      id = R.id.lock_head;
      ImageView lockHead = ViewBindings.findChildViewById(rootView, id);
      if (lockHead == null) {
        break missingId;
      }

      id = R.id.lock_play;
      ConstraintLayout lockPlay = ViewBindings.findChildViewById(rootView, id);
      if (lockPlay == null) {
        break missingId;
      }

      id = R.id.lock_recording;
      ConstraintLayout lockRecording = ViewBindings.findChildViewById(rootView, id);
      if (lockRecording == null) {
        break missingId;
      }

      id = R.id.record_lock_guide;
      ConstraintLayout recordLockGuide = ViewBindings.findChildViewById(rootView, id);
      if (recordLockGuide == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel_container;
      // Required like every other child, so a layout variant that omits this container makes bind
      // throw rather than return a binding with a null field.
      ShimmerFrameLayout slideToCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancelContainer == null) {
        break missingId;
      }

      id = R.id.sub_container_record_on_press;
      ConstraintLayout subContainerRecordOnPress = ViewBindings.findChildViewById(rootView, id);
      if (subContainerRecordOnPress == null) {
        break missingId;
      }

      id = R.id.timer_on_press;
      TextView timerOnPress = ViewBindings.findChildViewById(rootView, id);
      if (timerOnPress == null) {
        break missingId;
      }

      id = R.id.timer_recording_on_lock;
      TextView timerRecordingOnLock = ViewBindings.findChildViewById(rootView, id);
      if (timerRecordingOnLock == null) {
        break missingId;
      }

      id = R.id.timer_voice;
      TextView timerVoice = ViewBindings.findChildViewById(rootView, id);
      if (timerVoice == null) {
        break missingId;
      }

      id = R.id.trashcan;
      ImageView trashcan = ViewBindings.findChildViewById(rootView, id);
      if (trashcan == null) {
        break missingId;
      }

      id = R.id.tv_audio_lock_tip;
      TextView tvAudioLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLockTip == null) {
        break missingId;
      }

      id = R.id.tv_audio_tip;
      TextView tvAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTip == null) {
        break missingId;
      }

      id = R.id.tv_countdown_on_lock;
      TextView tvCountdownOnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownOnLock == null) {
        break missingId;
      }

      id = R.id.tv_countdown_on_press;
      TextView tvCountdownOnPress = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownOnPress == null) {
        break missingId;
      }

      id = R.id.tv_slide_to_cancel;
      TextView tvSlideToCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideToCancel == null) {
        break missingId;
      }

      // Last required lookup. Adding a required view means adding a field, a constructor
      // parameter, a block like this one and an argument in the constructor call below, all in
      // matching order.
      id = R.id.tv_timeout_on_lock;
      TextView tvTimeoutOnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutOnLock == null) {
        break missingId;
      }

      // Reached only when all forty-four lookups succeeded. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new RcExtensionInputPanelBinding((ConstraintLayout) rootView, LockTop,
          containerRecordOnLock, containerRecordOnPress, editBtn, gifRecordLockArrow,
          inputPanelCamera, inputPanelRecordBtn, inputPanelRecordBtnPlaceholder, inputPanelSendBtn,
          ivDeleteAudio, ivEmoji, ivMicOnPress, ivMore, ivRecordingIcon, ivRecordingWave,
          ivSendVoice, ivStopRecord, ivVoicePauseResume, ivVoiceWave, linkContentDescriptionInput,
          linkContentLogoInput, linkContentTitleInput, linkInfoClearClose, llInput,
          llLinkContentDescriptionInput, lockBody, lockBottom, lockGuideContainer, lockHead,
          lockPlay, lockRecording, recordLockGuide, slideToCancelContainer,
          subContainerRecordOnPress, timerOnPress, timerRecordingOnLock, timerVoice, trashcan,
          tvAudioLockTip, tvAudioTip, tvCountdownOnLock, tvCountdownOnPress, tvSlideToCancel,
          tvTimeoutOnLock);
    }
    // Turns the failed id into its full resource name, so a failed trashcan lookup gives a name
    // ending in id/trashcan, and reports it through a NullPointerException carrying the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
