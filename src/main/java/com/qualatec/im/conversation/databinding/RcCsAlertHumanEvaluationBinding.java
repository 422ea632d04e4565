/*
 * Binds the rc_cs_alert_human_evaluation layout. inflate builds the view tree, and bind looks up
 * the cancel button, the OK button and the rc_cs_stars container in that order before calling the
 * private constructor. The first child not found ends binding with a NullPointerException naming
 * its id. A returned binding therefore has all three views set.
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

public final class RcCsAlertHumanEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  /**
   * The view with this id must really be a LinearLayout, because the typed lookup in bind casts
   * it. A view of another type fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout rcCsStars;

  private RcCsAlertHumanEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk, @NonNull LinearLayout rcCsStars) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsStars = rcCsStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, then added by hand when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_cs_alert_human_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding bind(@NonNull View rootView) {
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

      id = R.id.rc_cs_stars;
      LinearLayout rcCsStars = ViewBindings.findChildViewById(rootView, id);
      if (rcCsStars == null) {
        break missingId;
      }

      return new RcCsAlertHumanEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsStars);
    }
    // If both buttons are found but rc_cs_stars is not, id still equals R.id.rc_cs_stars, and the
    // message ends in :id/rc_cs_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
