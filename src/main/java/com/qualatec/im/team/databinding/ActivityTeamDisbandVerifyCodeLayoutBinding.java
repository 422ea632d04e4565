/*
 * Gives typed access to the five required children of the activity_team_disband_verify_code_layout
 * view tree: a PinEditText, a BaseTitleBar and three TextViews. The inflate overloads produce the
 * layout root and pass it to bind. bind resolves the children by id one after another and throws
 * on the first id it cannot find. It therefore never returns a partly filled instance.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.team.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityTeamDisbandVerifyCodeLayoutBinding implements ViewBinding {
  /**
   * This holds the root passed to bind and is readable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned straight to PinEditText, so the layout element behind this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final PinEditText etVerifiCode;

  @NonNull
  public final BaseTitleBar teamDisbandVerifyToolbar;

  @NonNull
  public final TextView tvDisbandVerifyDesc;

  @NonNull
  public final TextView tvDisbandVerifyTitle;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Three parameters share the TextView type, so their order has to match the call in bind
   * exactly; a swap would compile but bind the wrong views.
   */
  private ActivityTeamDisbandVerifyCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEditText etVerifiCode, @NonNull BaseTitleBar teamDisbandVerifyToolbar,
      @NonNull TextView tvDisbandVerifyDesc, @NonNull TextView tvDisbandVerifyTitle,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.etVerifiCode = etVerifiCode;
    this.teamDisbandVerifyToolbar = teamDisbandVerifyToolbar;
    this.tvDisbandVerifyDesc = tvDisbandVerifyDesc;
    this.tvDisbandVerifyTitle = tvDisbandVerifyTitle;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDisbandVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDisbandVerifyCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root itself; passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_team_disband_verify_code_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDisbandVerifyCodeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // et_verifi_code is checked first, so it is the one reported if it and any later view are
      // both absent.
      id = R.id.et_verifi_code;
      PinEditText etVerifiCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiCode == null) {
        break missingId;
      }

      id = R.id.team_disband_verify_toolbar;
      BaseTitleBar teamDisbandVerifyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamDisbandVerifyToolbar == null) {
        break missingId;
      }

      id = R.id.tv_disband_verify_desc;
      TextView tvDisbandVerifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandVerifyDesc == null) {
        break missingId;
      }

      id = R.id.tv_disband_verify_title;
      TextView tvDisbandVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityTeamDisbandVerifyCodeLayoutBinding((ConstraintLayout) rootView,
          etVerifiCode, teamDisbandVerifyToolbar, tvDisbandVerifyDesc, tvDisbandVerifyTitle,
          tvResendCode);
    }
    // id is the first absent view in lookup order. Its resource name, such as the entry
    // tv_resend_code, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
