/*
 * Binds the dialog_tips_dark layout: a title, content text, cancel and confirm texts, and a
 * generic view under a LinearLayout root. inflate builds the tree and calls bind, which finds each
 * child by id in order and hands them to the private constructor. A missing child makes bind throw
 * NullPointerException naming the first absent id.
 */
package com.qualatec.rtc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.common.R;

@SuppressWarnings("unused")
public final class DialogTipsDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Typed as a plain View, so the layout can use any widget for this id without failing a cast.
   */
  @NonNull
  public final View vTipView;

  /**
   * Private; bind is the only creator, and it calls this only once all five children have been
   * found.
   */
  private DialogTipsDarkBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvSureBtn, @NonNull TextView tvTipsTitle,
      @NonNull View vTipView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.tvCancelBtn = tvCancelBtn;
    this.tvSureBtn = tvSureBtn;
    this.tvTipsTitle = tvTipsTitle;
    this.vTipView = vTipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added afterwards, so bind gets the
    // inflated root and not the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tips_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed, skipping the return. Later
    // children are then not searched.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast requires the layout's top view to be a LinearLayout, or ClassCastException
      // is thrown.
      return new DialogTipsDarkBinding((LinearLayout) rootView, contentText, tvCancelBtn, tvSureBtn,
          tvTipsTitle, vTipView);
    }
    // Converts the failed id to its "package:id/name" resource string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
