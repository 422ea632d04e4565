/*
 * Collects typed references to the named child views of the layout_input_panel layout, so callers
 * can reach each view without repeated lookups. Both inflate overloads build the view tree and
 * then hand its root to bind. bind looks up every required id in a fixed order and returns a new
 * instance only when all of them are found; otherwise it throws an exception naming the first id
 * it could not find. An instance keeps no state beyond these final references, all tied to one
 * inflated view tree, so a fresh tree needs a fresh binding from bind.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;
import com.qualatec.im.widget.VoiceView;
import com.qualatec.protocol.widget.keyboard.KeyListenEditText;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;
import com.qualatec.widget.skeletonview.SkeletonView;

/**
 * Each public field holds one view found under the root by bind. Because the only constructor is
 * private and bind checks each lookup for null before calling it, every field of an existing
 * instance is non-null for its whole life.
 */
public final class LayoutInputPanelBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout. It is private and reachable only
   * through getRoot, unlike the child references below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id._lock_top. Unlike the other fields its name begins with a capital letter, so
   * at call sites it reads like a type name rather than a field.
   */
  @NonNull
  public final FrameLayout LockTop;

  @NonNull
  public final ConstraintLayout clLockGuardContainer;

  @NonNull
  public final ConstraintLayout containerRecordOnLock;

  @NonNull
  public final ConstraintLayout containerRecordOnPress;

  /**
   * A KeyListenEditText rather than a plain EditText. If the layout declared a different class
   * under this id, the assignment in bind would fail with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final KeyListenEditText editText;

  @NonNull
  public final ImageView gifRecordLockArrow;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ConstraintLayout inputPanelContainer;

  @NonNull
  public final ImageView inputPanelRecordBtn;

  @NonNull
  public final ImageView inputPanelSendBtn;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final FrameLayout ivEmojiContainer;

  @NonNull
  public final ImageView ivMicOnPress;

  @NonNull
  public final ImageView ivMicOnTextInput;

  @NonNull
  public final ImageView ivMore;

  /**
   * One of two VoiceView fields. This one is bound from iv_recording_wave and the other from
   * iv_voice_wave, so the two are separate views and not one view shared.
   */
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
  public final ConstraintLayout llMicOnTextInput;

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
  public final RelativeLayout rcExtAttachedInfoContainer;

  @NonNull
  public final ConstraintLayout recordLockGuide;

  /**
   * Comes from a widget package outside the platform. bind requires the view under skeleton_view
   * to be this exact type or a subclass of it.
   */
  @NonNull
  public final SkeletonView skeletonView;

  /**
   * Bound as ShimmerFrameLayout from slide_to_cancel_container. As with every field here, a view
   * under the id with a different class causes a ClassCastException in bind rather than a null.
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
   * Private, so the only way to get an instance is through bind, which calls this constructor only
   * after every lookup has returned a view. The parameter order must match the argument order at
   * the call in bind: several neighbouring parameters share a type, so a swap would still compile
   * but wire the wrong views.
   */
  private LayoutInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout LockTop, @NonNull ConstraintLayout clLockGuardContainer,
      @NonNull ConstraintLayout containerRecordOnLock,
      @NonNull ConstraintLayout containerRecordOnPress, @NonNull KeyListenEditText editText,
      @NonNull ImageView gifRecordLockArrow, @NonNull ConstraintLayout inputContainer,
      @NonNull ConstraintLayout inputPanelContainer, @NonNull ImageView inputPanelRecordBtn,
      @NonNull ImageView inputPanelSendBtn, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDeleteAudio, @NonNull ImageView ivEmoji,
      @NonNull FrameLayout ivEmojiContainer, @NonNull ImageView ivMicOnPress,
      @NonNull ImageView ivMicOnTextInput, @NonNull ImageView ivMore,
      @NonNull VoiceView ivRecordingWave, @NonNull ImageView ivSendVoice,
      @NonNull ImageView ivStopRecord, @NonNull ImageView ivVoicePauseResume,
      @NonNull VoiceView ivVoiceWave, @NonNull TextView linkContentDescriptionInput,
      @NonNull ImageView linkContentLogoInput, @NonNull TextView linkContentTitleInput,
      @NonNull ImageView linkInfoClearClose, @NonNull LinearLayout llInput,
      @NonNull ConstraintLayout llLinkContentDescriptionInput,
      @NonNull ConstraintLayout llMicOnTextInput, @NonNull ImageView lockBody,
      @NonNull ConstraintLayout lockBottom, @NonNull ConstraintLayout lockGuideContainer,
      @NonNull ImageView lockHead, @NonNull ConstraintLayout lockPlay,
      @NonNull ConstraintLayout lockRecording, @NonNull RelativeLayout rcExtAttachedInfoContainer,
      @NonNull ConstraintLayout recordLockGuide, @NonNull SkeletonView skeletonView,
      @NonNull ShimmerFrameLayout slideToCancelContainer,
      @NonNull ConstraintLayout subContainerRecordOnPress, @NonNull TextView timerOnPress,
      @NonNull TextView timerRecordingOnLock, @NonNull TextView timerVoice,
      @NonNull ImageView trashcan, @NonNull TextView tvAudioLockTip, @NonNull TextView tvAudioTip,
      @NonNull TextView tvCountdownOnLock, @NonNull TextView tvCountdownOnPress,
      @NonNull TextView tvSlideToCancel, @NonNull TextView tvTimeoutOnLock) {
    // Stores each argument in the field of the same name, one to one. Fields are final, so these
    // references never change after construction.
    this.rootView = rootView;
    this.LockTop = LockTop;
    this.clLockGuardContainer = clLockGuardContainer;
    this.containerRecordOnLock = containerRecordOnLock;
    this.containerRecordOnPress = containerRecordOnPress;
    this.editText = editText;
    this.gifRecordLockArrow = gifRecordLockArrow;
    this.inputContainer = inputContainer;
    this.inputPanelContainer = inputPanelContainer;
    this.inputPanelRecordBtn = inputPanelRecordBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.ivCamera = ivCamera;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivEmoji = ivEmoji;
    this.ivEmojiContainer = ivEmojiContainer;
    this.ivMicOnPress = ivMicOnPress;
    this.ivMicOnTextInput = ivMicOnTextInput;
    this.ivMore = ivMore;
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
    this.llMicOnTextInput = llMicOnTextInput;
    this.lockBody = lockBody;
    this.lockBottom = lockBottom;
    this.lockGuideContainer = lockGuideContainer;
    this.lockHead = lockHead;
    this.lockPlay = lockPlay;
    this.lockRecording = lockRecording;
    this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
    this.recordLockGuide = recordLockGuide;
    this.skeletonView = skeletonView;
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

  /**
   * Satisfies the ViewBinding contract by returning the same stored root on every call. The return
   * type is narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and the caller must add getRoot
   * to a container itself. With no parent, LayoutInflater cannot build layout params for the root,
   * so the root's layout_ attributes from the XML are not applied here.
   */
  @NonNull
  public static LayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used so the inflater can build layout params for the root.
   * Attaching happens only when attachToParent is true.
   */
  @NonNull
  public static LayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true. LayoutInflater
    // returns the parent instead of the inflated root when it attaches, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_input_panel, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and parent null, the
    // addView call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup whose descendants carry all the required ids.
   * ViewBindings.findChildViewById searches the children of rootView and not rootView itself, so a
   * non-ViewGroup finds nothing and fails on the first id, _lock_top.
   */
  @NonNull
  public static LayoutInputPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // The success path returns from inside this block. So the code after the block runs only after
    // a break, with id still holding the lookup that came back null.
    missingId: {
      // id is reassigned before each lookup and is what the exception reports. Lookups run in this
      // fixed order, so when several views are missing only the earliest is named. For example,
      // with both editText and trashcan absent, the error names editText, since it is checked
      // first, and trashcan is never looked up.
      id = R.id._lock_top;
      // The declared local type decides the cast. A view of another class under this id throws
      // ClassCastException here, not the NullPointerException below.
      FrameLayout LockTop = ViewBindings.findChildViewById(rootView, id);
      if (LockTop == null) {
        break missingId;
      }

      id = R.id.cl_lock_guard_container;
      ConstraintLayout clLockGuardContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLockGuardContainer == null) {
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

      // The id uses camel case (editText) where most ids here use underscores, so R.id.editText
      // must match the layout's id spelling exactly.
      id = R.id.editText;
      KeyListenEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gif_record_lock_arrow;
      ImageView gifRecordLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (gifRecordLockArrow == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_panel_container;
      ConstraintLayout inputPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelContainer == null) {
        break missingId;
      }

      id = R.id.input_panel_record_btn;
      ImageView inputPanelRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelRecordBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      ImageView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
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

      id = R.id.iv_emoji_container;
      FrameLayout ivEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiContainer == null) {
        break missingId;
      }

      id = R.id.iv_mic_on_press;
      ImageView ivMicOnPress = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOnPress == null) {
        break missingId;
      }

      id = R.id.iv_mic_on_text_input;
      ImageView ivMicOnTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOnTextInput == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // ll_input is bound as a LinearLayout. If the layout changes this element's class, both this
      // local type and the field type must change with it.
      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_link_content_description_input;
      ConstraintLayout llLinkContentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.ll_mic_on_text_input;
      ConstraintLayout llMicOnTextInput = ViewBindings.findChildViewById(rootView, id);
      if (llMicOnTextInput == null) {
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

      // Bound as RelativeLayout. The lookups for the link-preview views above come before this
      // container and so are checked earlier.
      id = R.id.rc_ext_attached_info_container;
      RelativeLayout rcExtAttachedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAttachedInfoContainer == null) {
        break missingId;
      }

      id = R.id.record_lock_guide;
      ConstraintLayout recordLockGuide = ViewBindings.findChildViewById(rootView, id);
      if (recordLockGuide == null) {
        break missingId;
      }

      // The skeleton and shimmer views are checked near the end. In a layout missing only one of
      // them, every earlier lookup has already succeeded before the failure.
      id = R.id.skeleton_view;
      SkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.slide_to_cancel_container;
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

      // Last required lookup. Passing it means all required ids were found, and control moves on
      // to construction.
      id = R.id.tv_timeout_on_lock;
      TextView tvTimeoutOnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutOnLock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another ViewGroup type therefore passes every child lookup and then throws
      // ClassCastException, not the missing-view exception.
      return new LayoutInputPanelBinding((ConstraintLayout) rootView, LockTop, clLockGuardContainer,
          containerRecordOnLock, containerRecordOnPress, editText, gifRecordLockArrow,
          inputContainer, inputPanelContainer, inputPanelRecordBtn, inputPanelSendBtn, ivCamera,
          ivDeleteAudio, ivEmoji, ivEmojiContainer, ivMicOnPress, ivMicOnTextInput, ivMore,
          ivRecordingWave, ivSendVoice, ivStopRecord, ivVoicePauseResume, ivVoiceWave,
          linkContentDescriptionInput, linkContentLogoInput, linkContentTitleInput,
          linkInfoClearClose, llInput, llLinkContentDescriptionInput, llMicOnTextInput, lockBody,
          lockBottom, lockGuideContainer, lockHead, lockPlay, lockRecording,
          rcExtAttachedInfoContainer, recordLockGuide, skeletonView, slideToCancelContainer,
          subContainerRecordOnPress, timerOnPress, timerRecordingOnLock, timerVoice, trashcan,
          tvAudioLockTip, tvAudioTip, tvCountdownOnLock, tvCountdownOnPress, tvSlideToCancel,
          tvTimeoutOnLock);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports failure as a NullPointerException carrying the resource name. Callers of bind or
    // inflate get this unchecked exception rather than a null binding, so no caller has to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
