/*
 * Gives typed access to the meeting_extension_input_panel layout: a LinearLayout root with a
 * KeyListenEditText, a send Button and an emoji ImageView. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by ID in the order edit_btn,
 * input_panel_send_btn, iv_emoji, and calls the private constructor only when all three are
 * present. If one is absent, bind throws a NullPointerException naming that resource instead of
 * returning a partly filled binding.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.protocol.widget.keyboard.KeyListenEditText;
import com.qualatec.rtc.meetingkit.R;

public final class MeetingExtensionInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyListenEditText editBtn;

  @NonNull
  public final Button inputPanelSendBtn;

  @NonNull
  public final ImageView ivEmoji;

  private MeetingExtensionInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull KeyListenEditText editBtn, @NonNull Button inputPanelSendBtn,
      @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached panel; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and false keeps the returned view
    // the panel root for bind. If attachToParent is true with a null parent, the addView call
    // below throws.
    View root = inflater.inflate(R.layout.meeting_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingExtensionInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit, and id keeps the last ID tried.
    // For example, if iv_emoji is absent, id equals R.id.iv_emoji when the message is built.
    missingId: {
      id = R.id.edit_btn;
      KeyListenEditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      Button inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MeetingExtensionInputPanelBinding((LinearLayout) rootView, editBtn,
          inputPanelSendBtn, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
