/*
 * Binds the rc_cs_alert_warning layout, whose two required children are an OK button and a message
 * text view. bind checks them in that order and builds the binding only when both exist. Otherwise
 * it throws an exception naming the missing id.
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

public final class RcCsAlertWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnOk;

  @NonNull
  public final TextView rcCsMsg;

  private RcCsAlertWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView rcBtnOk,
      @NonNull TextView rcCsMsg) {
    this.rootView = rootView;
    this.rcBtnOk = rcBtnOk;
    this.rcCsMsg = rcCsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added to it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.rc_cs_alert_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_btn_ok;
      TextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_msg;
      TextView rcCsMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcCsMsg == null) {
        break missingId;
      }

      return new RcCsAlertWarningBinding((LinearLayout) rootView, rcBtnOk, rcCsMsg);
    }
    // With rc_btn_ok present and rc_cs_msg absent, the second check breaks out. id then holds
    // R.id.rc_cs_msg, so the message ends in :id/rc_cs_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
