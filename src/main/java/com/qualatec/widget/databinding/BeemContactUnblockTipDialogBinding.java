/*
 * Binds the unblock tip dialog layout, exposing its top section, tip text, cancel and unblock
 * labels, and a dividing line as public final fields. Callers get an instance from inflate or
 * bind. inflate builds the views from beem_contact_unblock_tip_dialog and passes the root to bind.
 * bind resolves the five children by id in field order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

/**
 * 解除黑名单弹框
 */
public final class BeemContactUnblockTipDialogBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot(). bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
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

  /**
   * vDividingLine is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDividingLine;

  private BeemContactUnblockTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvCancel, @NonNull TextView tvUnblock,
      @NonNull TextView tvUnblockTip, @NonNull View vDividingLine) {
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
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactUnblockTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not parent; bind needs that root
    // to find the children.
    View root = inflater.inflate(R.layout.beem_contact_unblock_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactUnblockTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order layout_top, tv_cancel, tv_unblock, tv_unblock_tip, v_dividing_line,
    // and id always holds the one being tried. If tv_cancel is absent, the remaining three are
    // never searched.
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

      // This line is reached only when all five lookups returned non-null views.
      return new BeemContactUnblockTipDialogBinding((ConstraintLayout) rootView, layoutTop,
          tvCancel, tvUnblock, tvUnblockTip, vDividingLine);
    }
    // getResourceName turns the int id into a readable name such as "<package>:id/tv_cancel",
    // which becomes the message. Continuing the example above, the exception would end in
    // id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
