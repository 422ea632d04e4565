/*
 * Wraps rc_dialog_popup_options_item, a LinearLayout row holding one TextView, and exposes both.
 * Callers either inflate a fresh row or pass an existing row view to bind; either way bind finds
 * the TextView or throws, so the field is never null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcDialogPopupOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcDialogPopupItemName;

  private RcDialogPopupOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcDialogPopupItemName) {
    this.rootView = rootView;
    this.rcDialogPopupItemName = rcDialogPopupItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params while the inflater still
    // returns the row itself, which bind casts; addView then runs only when asked.
    View root = inflater.inflate(R.layout.rc_dialog_popup_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // Only this id is checked, so an exception here always names rc_dialog_popup_item_name.
      id = R.id.rc_dialog_popup_item_name;
      TextView rcDialogPopupItemName = ViewBindings.findChildViewById(rootView, id);
      if (rcDialogPopupItemName == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout ends in ClassCastException here.
      return new RcDialogPopupOptionsItemBinding((LinearLayout) rootView, rcDialogPopupItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
