/*
 * Wraps a RelativeLayout-rooted layout with references to two LinearLayout children and to the
 * root itself. inflate builds R.layout.rc_voip_call_bottom_incoming_button_layout and defers to
 * bind, which checks the two children and throws naming the first one missing.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class RcVoipCallBottomIncomingButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rcVoipCallAnswerBtn;

  @NonNull
  public final LinearLayout rcVoipCallHangUp;

  @NonNull
  public final RelativeLayout rcVoipTwoBtn;

  /**
   * rcVoipTwoBtn and rootView receive the same object, so getRoot and rcVoipTwoBtn are
   * interchangeable.
   */
  private RcVoipCallBottomIncomingButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rcVoipCallAnswerBtn, @NonNull LinearLayout rcVoipCallHangUp,
      @NonNull RelativeLayout rcVoipTwoBtn) {
    this.rootView = rootView;
    this.rcVoipCallAnswerBtn = rcVoipCallAnswerBtn;
    this.rcVoipCallHangUp = rcVoipCallHangUp;
    this.rcVoipTwoBtn = rcVoipTwoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a null parent with
    // attachToParent true then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rc_voip_call_bottom_incoming_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipCallBottomIncomingButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Only two IDs are checked, so the exception can only name rc_voip_call_answer_btn or
    // rc_voip_call_hang_up, whichever is absent first.
    missingId: {
      id = R.id.rc_voip_call_answer_btn;
      LinearLayout rcVoipCallAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallAnswerBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_hang_up;
      LinearLayout rcVoipCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallHangUp == null) {
        break missingId;
      }

      // Not looked up: this is the root view cast to RelativeLayout, so it can never be reported
      // missing, and a root of another type throws ClassCastException here.
      RelativeLayout rcVoipTwoBtn = (RelativeLayout) rootView;

      return new RcVoipCallBottomIncomingButtonLayoutBinding((RelativeLayout) rootView,
          rcVoipCallAnswerBtn, rcVoipCallHangUp, rcVoipTwoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
