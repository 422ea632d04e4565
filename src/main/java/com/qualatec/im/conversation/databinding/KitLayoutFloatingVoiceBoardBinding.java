/*
 * Binds a voice-recording board whose layout is inflated straight into a caller-supplied parent.
 * Its parts are two icons, two containers, a Chronometer, a tip text and a VoiceWaveView. inflate
 * attaches the layout's views to that parent and then binds the parent itself, so the binding's
 * root is the caller's ViewGroup, not a new view. bind checks seven child IDs in a fixed order and
 * throws, naming the ID, on the first one missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.VoiceWaveView;

public final class KitLayoutFloatingVoiceBoardBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when built through inflate, this is the caller's
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDeleteVoice;

  @NonNull
  public final ImageView ivRecordVoice;

  @NonNull
  public final LinearLayout llVoiceBack;

  @NonNull
  public final RelativeLayout llVoiceContainer;

  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VoiceWaveView voiceWave;

  private KitLayoutFloatingVoiceBoardBinding(@NonNull View rootView,
      @NonNull ImageView ivDeleteVoice, @NonNull ImageView ivRecordVoice,
      @NonNull LinearLayout llVoiceBack, @NonNull RelativeLayout llVoiceContainer,
      @NonNull Chronometer tvTimer, @NonNull TextView tvTip, @NonNull VoiceWaveView voiceWave) {
    this.rootView = rootView;
    this.ivDeleteVoice = ivDeleteVoice;
    this.ivRecordVoice = ivRecordVoice;
    this.llVoiceBack = llVoiceBack;
    this.llVoiceContainer = llVoiceContainer;
    this.tvTimer = tvTimer;
    this.tvTip = tvTip;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form here: the layout is always placed into a parent, so callers must
   * supply one.
   */
  @NonNull
  public static KitLayoutFloatingVoiceBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null despite the annotation, failing with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // the returned view is not needed.
    inflater.inflate(R.layout.kit_layout_floating_voice_board, parent);
    // Binding parent means all seven lookups search every view under parent, not only the ones
    // this layout added.
    return bind(parent);
  }

  @NonNull
  public static KitLayoutFloatingVoiceBoardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_delete_voice;
      // rootView is never cast here, so any View is accepted as root. A root that is not a
      // ViewGroup has no children and fails at this first lookup.
      ImageView ivDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      id = R.id.iv_record_voice;
      ImageView ivRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_back;
      LinearLayout llVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceBack == null) {
        break missingId;
      }

      id = R.id.ll_voice_container;
      RelativeLayout llVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceContainer == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      Chronometer tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      // VoiceWaveView is the last ID checked, so it is reached only after the six other views were
      // found.
      VoiceWaveView voiceWave = ViewBindings.findChildViewById(rootView, id);
      if (voiceWave == null) {
        break missingId;
      }

      return new KitLayoutFloatingVoiceBoardBinding(rootView, ivDeleteVoice, ivRecordVoice,
          llVoiceBack, llVoiceContainer, tvTimer, tvTip, voiceWave);
    }
    // id still holds the failed lookup's ID; if only the timer is missing, it is R.id.tv_timer and
    // the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
