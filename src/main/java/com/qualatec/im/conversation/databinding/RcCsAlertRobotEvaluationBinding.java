/*
 * Binds the rc_cs_alert_robot_evaluation layout. It finds cancel and OK buttons plus an
 * rc_cs_yes_no container, in that order, below the inflated root. The button ids match those of
 * the human evaluation alert, but each class searches only its own root view. Any missing child
 * stops bind with an exception naming its id.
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

public final class RcCsAlertRobotEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  /**
   * Must be a LinearLayout in the layout. The generic lookup casts to this type, so a different
   * widget under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rcCsYesNo;

  private RcCsAlertRobotEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk, @NonNull LinearLayout rcCsYesNo) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsYesNo = rcCsYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers that pass attachToParent true must also pass a parent. The root is inflated without
    // attaching and only then added, so a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_cs_alert_robot_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      TextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_yes_no;
      LinearLayout rcCsYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rcCsYesNo == null) {
        break missingId;
      }

      return new RcCsAlertRobotEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsYesNo);
    }
    // The labelled block is left only by a break, so id is the failed lookup. For example, a
    // missing rc_btn_ok gives a message ending in :id/rc_btn_ok, and rc_cs_yes_no is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
