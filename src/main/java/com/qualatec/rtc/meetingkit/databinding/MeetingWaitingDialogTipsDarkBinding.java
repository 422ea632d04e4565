/*
 * Gives typed access to the views of a dark-themed tips dialog layout whose root is a
 * LinearLayout, as a ViewBinding. inflate loads the layout and passes it to bind, which looks up
 * nine required child views by id in a fixed order and builds the binding only when all of them
 * are found. The fields are final and set once in the private constructor, so a binding always
 * refers to the views of the one tree it was built from.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class MeetingWaitingDialogTipsDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final CardView dialogRoot;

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

  private MeetingWaitingDialogTipsDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentName,
      @NonNull TextView contentText, @NonNull CardView dialogRoot, @NonNull View hTipView,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvSureBtn, @NonNull TextView tvTipsTitle,
      @NonNull View vTipView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentName = contentName;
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
  public static MeetingWaitingDialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingWaitingDialogTipsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so parent's layout
    // params are still applied; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.meeting_waiting_dialog_tips_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingWaitingDialogTipsDarkBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in "id" and breaks out to the error below.
    int id;
    // The checks run in field order, so when several views are missing the error names the first
    // of them, e.g. content_layout before tv_sure_btn.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_root;
      CardView dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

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

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new MeetingWaitingDialogTipsDarkBinding((LinearLayout) rootView, contentLayout,
          contentName, contentText, dialogRoot, hTipView, tvCancelBtn, tvSureBtn, tvTipsTitle,
          vTipView);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the
    // NullPointerException message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
