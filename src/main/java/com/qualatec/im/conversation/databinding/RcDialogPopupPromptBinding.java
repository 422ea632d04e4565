/*
 * Wraps rc_dialog_popup_prompt, exposing its LinearLayout root plus seven children: title,
 * message, ok and cancel text views, the button row and two RelativeLayout containers. Both
 * inflate overloads end in bind, which looks up all seven in a fixed order and throws on the first
 * missing one, naming its resource. An instance exists only after every lookup succeeds, so no
 * field is null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcDialogPopupPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDialogButtonCancel;

  @NonNull
  public final TextView popupDialogButtonOk;

  @NonNull
  public final TextView popupDialogMessage;

  @NonNull
  public final LinearLayout popupDialogPromptButton;

  @NonNull
  public final TextView popupDialogTitle;

  @NonNull
  public final RelativeLayout rlPopupDialogPromptMessage;

  /**
   * 标题
   */
  @NonNull
  public final RelativeLayout rlPopupDialogTitle;

  /**
   * Four parameters share the TextView type and two the RelativeLayout type, so swapping arguments
   * in bind's call would still compile yet wire the wrong views; the argument order there must
   * match this list.
   */
  private RcDialogPopupPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDialogButtonCancel, @NonNull TextView popupDialogButtonOk,
      @NonNull TextView popupDialogMessage, @NonNull LinearLayout popupDialogPromptButton,
      @NonNull TextView popupDialogTitle, @NonNull RelativeLayout rlPopupDialogPromptMessage,
      @NonNull RelativeLayout rlPopupDialogTitle) {
    this.rootView = rootView;
    this.popupDialogButtonCancel = popupDialogButtonCancel;
    this.popupDialogButtonOk = popupDialogButtonOk;
    this.popupDialogMessage = popupDialogMessage;
    this.popupDialogPromptButton = popupDialogPromptButton;
    this.popupDialogTitle = popupDialogTitle;
    this.rlPopupDialogPromptMessage = rlPopupDialogPromptMessage;
    this.rlPopupDialogTitle = rlPopupDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the prompt's own root; addView
    // below attaches it only when requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_dialog_popup_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupPromptBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // Order follows the fields: if both popup_dialog_button_ok and popup_dialog_title are
      // absent, id is R.id.popup_dialog_button_ok when the block breaks, so only that one is
      // reported.
      id = R.id.popup_dialog_button_cancel;
      TextView popupDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_dialog_button_ok;
      TextView popupDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.popup_dialog_message;
      TextView popupDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogMessage == null) {
        break missingId;
      }

      id = R.id.popup_dialog_prompt_button;
      // findChildViewById returns whatever type the target asks for, so a view under this id that
      // is not a LinearLayout raises ClassCastException rather than the missing-view error.
      LinearLayout popupDialogPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogPromptButton == null) {
        break missingId;
      }

      id = R.id.popup_dialog_title;
      TextView popupDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_prompt_message;
      RelativeLayout rlPopupDialogPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupDialogPromptMessage == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_title;
      RelativeLayout rlPopupDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupDialogTitle == null) {
        break missingId;
      }

      return new RcDialogPopupPromptBinding((LinearLayout) rootView, popupDialogButtonCancel,
          popupDialogButtonOk, popupDialogMessage, popupDialogPromptButton, popupDialogTitle,
          rlPopupDialogPromptMessage, rlPopupDialogTitle);
    }
    // getResourceName turns the saved integer into the id's resource name, so the message reads by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
