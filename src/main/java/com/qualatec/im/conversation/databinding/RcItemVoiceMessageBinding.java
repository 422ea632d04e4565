/*
 * Holds typed references to the views of the voice message item layout. inflate inflates the
 * layout and hands its root to bind, or bind can be used on a view already inflated from it. bind
 * checks each required id in a fixed order and either returns the holder or throws an exception
 * naming the first missing view.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

public final class RcItemVoiceMessageBinding implements ViewBinding {
  /**
   * The same object as rcLayout; bind casts the root to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcDuration;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceSend;

  @NonNull
  public final ImageView rcVoiceUnread;

  private RcItemVoiceMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rcDuration,
      @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice, @NonNull LinearLayout rcVoiceBg,
      @NonNull ImageView rcVoiceSend, @NonNull ImageView rcVoiceUnread) {
    this.rootView = rootView;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceSend = rcVoiceSend;
    this.rcVoiceUnread = rcVoiceUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.rc_item_voice_message, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rc_duration, rc_voice, rc_voice_bg, rc_voice_send, rc_voice_unread; if both
    // rc_voice and rc_voice_send are absent, id stops at rc_voice and the message names that one.
    missingId: {
      id = R.id.rc_duration;
      TextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // Not found by id; a root that is not a LinearLayout throws ClassCastException here, before
      // the remaining ids are checked.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_send;
      ImageView rcVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceSend == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ImageView rcVoiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      return new RcItemVoiceMessageBinding((LinearLayout) rootView, rcDuration, rcLayout, rcVoice,
          rcVoiceBg, rcVoiceSend, rcVoiceUnread);
    }
    // Reached only by a break, so id is the missing view's id, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
