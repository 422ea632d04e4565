/*
 * Gives typed access to the dialog_org_name_edit layout: a LinearLayout root with a
 * ClearWriteEditText input, cancel and confirm text buttons, tip and title texts, and a plain
 * View. inflate produces the tree, and bind resolves all six children by id before building the
 * binding. If any id is absent, bind throws and no binding is returned. getRoot exposes the same
 * LinearLayout passed to bind.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;
import com.qualatec.im.widget.ClearWriteEditText;

public final class DialogOrgNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ClearWriteEditText, so the view with content_text must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearWriteEditText contentText;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Plain View type; any widget with the v_tip_view id satisfies the lookup.
   */
  @NonNull
  public final View vTipView;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private DialogOrgNameEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearWriteEditText contentText, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvSureBtn, @NonNull TextView tvTip, @NonNull TextView tvTipsTitle,
      @NonNull View vTipView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSureBtn = tvSureBtn;
    this.tvTip = tvTip;
    this.tvTipsTitle = tvTipsTitle;
    this.vTipView = vTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrgNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so the returned view is the layout's LinearLayout
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_org_name_edit, parent, false);
    // Attaching is done with addView, so a null parent with attachToParent true fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgNameEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so after a break, id identifies the missing view. Six
    // lookups run in order, and the first failure ends the search.
    missingId: {
      id = R.id.content_text;
      ClearWriteEditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      TextView tvSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.v_tip_view;
      View vTipView = ViewBindings.findChildViewById(rootView, id);
      if (vTipView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new DialogOrgNameEditBinding((LinearLayout) rootView, contentText, tvCancelBtn,
          tvSureBtn, tvTip, tvTipsTitle, vTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
