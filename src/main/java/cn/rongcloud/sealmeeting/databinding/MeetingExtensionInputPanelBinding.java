/*
 * Binds the meeting_extension_input_panel layout: a LinearLayout root holding a KeyListenEditText,
 * a send Button and an emoji ImageView. inflate creates the tree and passes it to bind. bind
 * checks the three views in order and either builds the binding or throws with the first missing
 * id.
 */
package cn.rongcloud.sealmeeting.databinding;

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

import cn.rongcloud.sealmeeting.R;

import com.qualatec.protocol.widget.keyboard.KeyListenEditText;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_extension_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingExtensionInputPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is edit field, send button, emoji icon, and the first null among them decides
      // the id in the exception.
      id = R.id.edit_btn;
      // The result is typed by the target variable, so a view with this id but of another class
      // fails with ClassCastException on this assignment.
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

      // The root must be a LinearLayout, or the cast throws before the binding is built.
      return new MeetingExtensionInputPanelBinding((LinearLayout) rootView, editBtn,
          inputPanelSendBtn, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
