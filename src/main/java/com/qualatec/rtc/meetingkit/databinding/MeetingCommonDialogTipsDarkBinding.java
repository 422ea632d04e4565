/*
 * Binds a LinearLayout-rooted layout to typed fields for four TextViews and two plain Views.
 * inflate builds the tree and calls bind. bind resolves every child id in order and returns the
 * instance, or throws a NullPointerException naming the first absent id. dialogRoot and getRoot
 * share one object.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingCommonDialogTipsDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * This is an alias of rootView: bind casts the root into it without a lookup.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  /**
   * hTipView and vTipView are typed as View, so a widget of any class under these ids binds.
   */
  @NonNull
  public final View hTipView;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final View vTipView;

  private MeetingCommonDialogTipsDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout dialogRoot, @NonNull View hTipView,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvSureBtn, @NonNull TextView tvTipsTitle,
      @NonNull View vTipView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dialogRoot = dialogRoot;
    this.hTipView = hTipView;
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
  public static MeetingCommonDialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflate(inflater, null, false), so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingCommonDialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root that bind expects. The
    // addView below attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.meeting_common_dialog_tips_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingCommonDialogTipsDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast happens after content_text was found. A root of another type that lacks
      // content_text reports the missing id, while one that has it throws ClassCastException here.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.h_tip_view;
      View hTipView = ViewBindings.findChildViewById(rootView, id);
      if (hTipView == null) {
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

      return new MeetingCommonDialogTipsDarkBinding((LinearLayout) rootView, contentText,
          dialogRoot, hTipView, tvCancelBtn, tvSureBtn, tvTipsTitle, vTipView);
    }
    // This line is reached only through a break, so id is the first missing view's id. For
    // example, it is tv_sure_btn when tv_cancel_btn exists but tv_sure_btn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
