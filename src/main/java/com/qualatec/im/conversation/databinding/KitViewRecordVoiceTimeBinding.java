/*
 * Binds the voice-recording timer layout, keeping a back container, a Chronometer and a
 * VoiceWaveView as fields after a single lookup. The inflate overloads create the tree and hand it
 * to bind. bind finds the three children in order, casts the root to LinearLayout, and throws with
 * the id of the first child it cannot find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.VoiceWaveView;

public final class KitViewRecordVoiceTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVoiceBack;

  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final VoiceWaveView voiceWave;

  private KitViewRecordVoiceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVoiceBack, @NonNull Chronometer tvTimer,
      @NonNull VoiceWaveView voiceWave) {
    this.rootView = rootView;
    this.llVoiceBack = llVoiceBack;
    this.tvTimer = tvTimer;
    this.voiceWave = voiceWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitViewRecordVoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitViewRecordVoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so the returned
    // view is always the new root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.kit_view_record_voice_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitViewRecordVoiceTimeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order only affects the error message: if both the timer and the wave view are absent,
      // the message names tv_timer, because the second check breaks before the third runs.
      id = R.id.ll_voice_back;
      LinearLayout llVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceBack == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      Chronometer tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      VoiceWaveView voiceWave = ViewBindings.findChildViewById(rootView, id);
      if (voiceWave == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new KitViewRecordVoiceTimeBinding((LinearLayout) rootView, llVoiceBack, tvTimer,
          voiceWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
