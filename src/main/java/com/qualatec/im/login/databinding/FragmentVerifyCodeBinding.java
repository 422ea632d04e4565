/*
 * Gives typed, final references to the views of R.layout.fragment_verify_code so callers reach
 * them without repeated lookups. Either inflate the layout through inflate, which hands the new
 * root to bind, or call bind on a root inflated elsewhere. bind looks up eleven required children
 * in a fixed order, wraps the one under tv_login_verify_code_toast in its own
 * LoginToastLayoutBinding, and only then calls the private constructor. The first absent child
 * stops the lookup with a NullPointerException naming its resource, so a returned instance never
 * holds a missing view.
 */
package com.qualatec.im.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.login.R;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root must
   * be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterCallTip;

  @NonNull
  public final TextView callInvoke;

  @NonNull
  public final LinearLayout callInvokeBtn;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final PinEditText etVerifiCode;

  @NonNull
  public final TextView imvTitleBarBack;

  @NonNull
  public final LinearLayout llVerifyCodeContainer;

  @NonNull
  public final TextView loginVerifyCodeTip;

  @NonNull
  public final TextView tvCurrentNumber;

  /**
   * A nested binding rather than a View: its children are reached through it, and its own root is
   * the view found under tv_login_verify_code_toast.
   */
  @NonNull
  public final LoginToastLayoutBinding tvLoginVerifyCodeToast;

  @NonNull
  public final TextView tvRecentCode;

  /**
   * Private so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterCallTip, @NonNull TextView callInvoke,
      @NonNull LinearLayout callInvokeBtn, @NonNull LinearLayout callLayout,
      @NonNull PinEditText etVerifiCode, @NonNull TextView imvTitleBarBack,
      @NonNull LinearLayout llVerifyCodeContainer, @NonNull TextView loginVerifyCodeTip,
      @NonNull TextView tvCurrentNumber, @NonNull LoginToastLayoutBinding tvLoginVerifyCodeToast,
      @NonNull TextView tvRecentCode) {
    this.rootView = rootView;
    this.afterCallTip = afterCallTip;
    this.callInvoke = callInvoke;
    this.callInvokeBtn = callInvokeBtn;
    this.callLayout = callLayout;
    this.etVerifiCode = etVerifiCode;
    this.imvTitleBarBack = imvTitleBarBack;
    this.llVerifyCodeContainer = llVerifyCodeContainer;
    this.loginVerifyCodeTip = loginVerifyCodeTip;
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvLoginVerifyCodeToast = tvLoginVerifyCodeToast;
    this.tvRecentCode = tvRecentCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params on the root tag and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so the value passed to bind is the layout's own
    // root rather than parent, while parent still supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order below, so with both call_invoke and tv_recent_code absent the
    // message names call_invoke.
    missingId: {
      id = R.id.after_call_tip;
      TextView afterCallTip = ViewBindings.findChildViewById(rootView, id);
      if (afterCallTip == null) {
        break missingId;
      }

      id = R.id.call_invoke;
      TextView callInvoke = ViewBindings.findChildViewById(rootView, id);
      if (callInvoke == null) {
        break missingId;
      }

      id = R.id.call_invoke_btn;
      LinearLayout callInvokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (callInvokeBtn == null) {
        break missingId;
      }

      id = R.id.call_layout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.et_verifi_code;
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      PinEditText etVerifiCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiCode == null) {
        break missingId;
      }

      id = R.id.imv_title_bar_back;
      TextView imvTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imvTitleBarBack == null) {
        break missingId;
      }

      id = R.id.ll_verify_code_container;
      LinearLayout llVerifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.login_verify_code_tip;
      TextView loginVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_current_number;
      TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      id = R.id.tv_login_verify_code_toast;
      View tvLoginVerifyCodeToast = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerifyCodeToast == null) {
        break missingId;
      }
      // Binding the nested toast here means a child missing inside it throws from
      // LoginToastLayoutBinding.bind before tv_recent_code is checked.
      LoginToastLayoutBinding binding_tvLoginVerifyCodeToast = LoginToastLayoutBinding.bind(tvLoginVerifyCodeToast);

      id = R.id.tv_recent_code;
      TextView tvRecentCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentCode == null) {
        break missingId;
      }

      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, afterCallTip, callInvoke,
          callInvokeBtn, callLayout, etVerifiCode, imvTitleBarBack, llVerifyCodeContainer,
          loginVerifyCodeTip, tvCurrentNumber, binding_tvLoginVerifyCodeToast, tvRecentCode);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
