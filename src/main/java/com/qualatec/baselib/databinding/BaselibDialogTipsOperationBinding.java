/*
 * Binds the operation section: cancel and confirm TextViews plus a view with ID v_tip_view.
 * Inflate adds the layout directly into a required parent and binds that parent.
 * BaselibDialogProgressTipsBinding and BaselibDialogTipsBinding instead call bind on the container
 * they located. Construction succeeds only when all three children are found.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

public final class BaselibDialogTipsOperationBinding implements ViewBinding {
  /**
   * Either the caller's parent from inflate or the container passed to bind; it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSureBtn;

  /**
   * Typed as plain View, so any view class with ID v_tip_view satisfies the lookup.
   */
  @NonNull
  public final View vTipView;

  private BaselibDialogTipsOperationBinding(@NonNull View rootView, @NonNull TextView tvCancelBtn,
      @NonNull TextView tvSureBtn, @NonNull View vTipView) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSureBtn = tvSureBtn;
    this.vTipView = vTipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogTipsOperationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard despite the annotation, so a null parent fails here with the message
    // "parent" rather than deeper in inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the views to parent, so bind must search parent.
    inflater.inflate(R.layout.baselib_dialog_tips_operation, parent);
    return bind(parent);
  }

  @NonNull
  public static BaselibDialogTipsOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // id is set before each lookup, so the first miss is what the exception reports. For example,
    // if tv_cancel_btn is found but tv_sure_btn is not, the message names tv_sure_btn and
    // v_tip_view is never checked.
    missingId: {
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

      id = R.id.v_tip_view;
      View vTipView = ViewBindings.findChildViewById(rootView, id);
      if (vTipView == null) {
        break missingId;
      }

      return new BaselibDialogTipsOperationBinding(rootView, tvCancelBtn, tvSureBtn, vTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
