/*
 * Inflates the unblock-tip dialog layout and exposes its root and five child views as fields. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then hand the root to bind. bind looks up each required child by id in a fixed order. The
 * first child it cannot find makes it throw a NullPointerException that names that id's resource.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactUnblockTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUnblock;

  @NonNull
  public final TextView tvUnblockTip;

  @NonNull
  public final View vDividingLine;

  private BeemContactUnblockTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvCancel,
      @NonNull TextView tvUnblock, @NonNull TextView tvUnblockTip,
      @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tvCancel = tvCancel;
    this.tvUnblock = tvUnblock;
    this.tvUnblockTip = tvUnblockTip;
    this.vDividingLine = vDividingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactUnblockTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactUnblockTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout params from
    // it; attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.beem_contact_unblock_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactUnblockTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // holds the first missing view's id for the error message.
    missingId: {
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_unblock;
      TextView tvUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblock == null) {
        break missingId;
      }

      id = R.id.tv_unblock_tip;
      TextView tvUnblockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockTip == null) {
        break missingId;
      }

      id = R.id.v_dividing_line;
      View vDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividingLine == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; any other root type fails this cast with
      // a ClassCastException.
      return new BeemContactUnblockTipDialogBinding((ConstraintLayout) rootView, layoutTop,
          tvCancel, tvUnblock, tvUnblockTip, vDividingLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
