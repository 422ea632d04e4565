/*
 * Wraps the inflated rc_item_hq_voice_message layout, whose root must be a LinearLayout, in an
 * object that holds a typed, final reference to each of 21 views, so callers avoid repeated id
 * lookups. Both inflate overloads create the layout and hand its root to bind. bind resolves 20 of
 * the views by id, uses the root itself as the 21st, and passes all of them to the private
 * constructor. Callers that already have the inflated view call bind directly. If any required id
 * is not found, no binding is returned and an exception names the missing id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;

public final class RcItemHqVoiceMessageBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the public rcLayout field refers to the same object because
   * bind assigns the root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeechToText;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final FileVoiceLoadStateView fvlLoadState;

  /**
   * The sender and receiver sides each have their own avatar, touch area and speed text, and bind
   * requires all six views before it builds the binding.
   */
  @NonNull
  public final CircleImageView ivReceiverVoiceAvatar;

  @NonNull
  public final CircleImageView ivSenderVoiceAvatar;

  @NonNull
  public final ImageView ivSpeechToTextError;

  @NonNull
  public final ImageView ivSpeechToTextMore;

  @NonNull
  public final LinearLayout llSpeechToText;

  @NonNull
  public final TextView rcDuration;

  /**
   * This view is not looked up by id: bind casts the root to LinearLayout and stores it here, so
   * it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final TextView rcSendTime;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final ConstraintLayout rcVoiceBg;

  @NonNull
  public final FrameLayout receiverTouchArea;

  @NonNull
  public final AppCompatSeekBar seekBarVoice;

  @NonNull
  public final FrameLayout senderTouchArea;

  @NonNull
  public final FrameLayout speechToTextLoading;

  @NonNull
  public final TextView tvConvertTip;

  @NonNull
  public final TextView tvReceiverVoiceSpeed;

  @NonNull
  public final TextView tvSenderVoiceSpeed;

  @NonNull
  public final TextView tvSpeechToText;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views
   * only; the constructor stores the references without checking them.
   */
  private RcItemHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSpeechToText, @NonNull ConstraintLayout clState,
      @NonNull FileVoiceLoadStateView fvlLoadState, @NonNull CircleImageView ivReceiverVoiceAvatar,
      @NonNull CircleImageView ivSenderVoiceAvatar, @NonNull ImageView ivSpeechToTextError,
      @NonNull ImageView ivSpeechToTextMore, @NonNull LinearLayout llSpeechToText,
      @NonNull TextView rcDuration, @NonNull LinearLayout rcLayout, @NonNull TextView rcSendTime,
      @NonNull ImageView rcVoice, @NonNull ConstraintLayout rcVoiceBg,
      @NonNull FrameLayout receiverTouchArea, @NonNull AppCompatSeekBar seekBarVoice,
      @NonNull FrameLayout senderTouchArea, @NonNull FrameLayout speechToTextLoading,
      @NonNull TextView tvConvertTip, @NonNull TextView tvReceiverVoiceSpeed,
      @NonNull TextView tvSenderVoiceSpeed, @NonNull TextView tvSpeechToText) {
    this.rootView = rootView;
    this.clSpeechToText = clSpeechToText;
    this.clState = clState;
    this.fvlLoadState = fvlLoadState;
    this.ivReceiverVoiceAvatar = ivReceiverVoiceAvatar;
    this.ivSenderVoiceAvatar = ivSenderVoiceAvatar;
    this.ivSpeechToTextError = ivSpeechToTextError;
    this.ivSpeechToTextMore = ivSpeechToTextMore;
    this.llSpeechToText = llSpeechToText;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcSendTime = rcSendTime;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.receiverTouchArea = receiverTouchArea;
    this.seekBarVoice = seekBarVoice;
    this.senderTouchArea = senderTouchArea;
    this.speechToTextLoading = speechToTextLoading;
    this.tvConvertTip = tvConvertTip;
    this.tvReceiverVoiceSpeed = tvReceiverVoiceSpeed;
    this.tvSenderVoiceSpeed = tvSenderVoiceSpeed;
    this.tvSpeechToText = tvSpeechToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the returned root is detached and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // the parent's type while still returning the layout's own root; with true it would return
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.rc_item_hq_voice_message, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id holding exactly the id that failed;
      // lookups run in this fixed order, so only the first missing view is reported.
      id = R.id.cl_speech_to_text;
      // ViewBindings.findChildViewById searches beneath the root. A view that has this id but a
      // different type fails at the assignment with ClassCastException instead of being reported
      // as missing.
      ConstraintLayout clSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (clSpeechToText == null) {
        break missingId;
      }

      id = R.id.cl_state;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.fvl_load_state;
      FileVoiceLoadStateView fvlLoadState = ViewBindings.findChildViewById(rootView, id);
      if (fvlLoadState == null) {
        break missingId;
      }

      id = R.id.iv_receiver_voice_avatar;
      CircleImageView ivReceiverVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sender_voice_avatar;
      CircleImageView ivSenderVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_speech_to_text_error;
      ImageView ivSpeechToTextError = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToTextError == null) {
        break missingId;
      }

      id = R.id.iv_speech_to_text_more;
      ImageView ivSpeechToTextMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeechToTextMore == null) {
        break missingId;
      }

      id = R.id.ll_speech_to_text;
      LinearLayout llSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (llSpeechToText == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      TextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated, because this view cannot
      // be missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_send_time;
      TextView rcSendTime = ViewBindings.findChildViewById(rootView, id);
      if (rcSendTime == null) {
        break missingId;
      }

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      ConstraintLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.receiver_touch_area;
      FrameLayout receiverTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (receiverTouchArea == null) {
        break missingId;
      }

      id = R.id.seek_bar_voice;
      AppCompatSeekBar seekBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVoice == null) {
        break missingId;
      }

      id = R.id.sender_touch_area;
      FrameLayout senderTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (senderTouchArea == null) {
        break missingId;
      }

      id = R.id.speech_to_text_loading;
      FrameLayout speechToTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (speechToTextLoading == null) {
        break missingId;
      }

      id = R.id.tv_convert_tip;
      TextView tvConvertTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTip == null) {
        break missingId;
      }

      id = R.id.tv_receiver_voice_speed;
      TextView tvReceiverVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sender_voice_speed;
      TextView tvSenderVoiceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speech_to_text;
      TextView tvSpeechToText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechToText == null) {
        break missingId;
      }

      // This line is reached only when all 20 lookups succeeded, so every constructor argument is
      // non-null.
      return new RcItemHqVoiceMessageBinding((LinearLayout) rootView, clSpeechToText, clState,
          fvlLoadState, ivReceiverVoiceAvatar, ivSenderVoiceAvatar, ivSpeechToTextError,
          ivSpeechToTextMore, llSpeechToText, rcDuration, rcLayout, rcSendTime, rcVoice, rcVoiceBg,
          receiverTouchArea, seekBarVoice, senderTouchArea, speechToTextLoading, tvConvertTip,
          tvReceiverVoiceSpeed, tvSenderVoiceSpeed, tvSpeechToText);
    }
    // This code is reached only through a break. Example: if rc_duration is absent, the first
    // eight lookups succeed, id is left at R.id.rc_duration, and getResourceName turns that
    // integer into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, and callers that must tolerate an
    // incomplete layout have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
