/*
 * Binds the out_share_layout layout, a ConstraintLayout that holds ten required child views:
 * progress views, cancel and retry texts, error and success icons, split views and a title. Each
 * inflate overload inflates the layout and passes the root to bind. bind looks up each child by id
 * in turn and stops at the first one missing, turning its id into a resource name for the thrown
 * NullPointerException. A binding is built only when every lookup succeeds, so none of the public
 * fields is ever null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.CircleProgressBar;

public final class OutShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View outShareDownlaodDialogBtnSplit;

  @NonNull
  public final TextView outShareDownloadCancelBtn;

  /**
   * CircleProgressBar is a project widget, and its lookup goes through the same id check as the
   * platform views.
   */
  @NonNull
  public final CircleProgressBar outShareDownloadProgressBar;

  /**
   * Typed as FrameLayout, so the layout must declare this id on a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout outShareDownloadProgressContainer;

  @NonNull
  public final TextView outShareDownloadProgressTxt;

  @NonNull
  public final TextView outShareDownloadRetryBtn;

  @NonNull
  public final View outShareDownloadSplitLine;

  /**
   * The error and success icons are separate ImageView fields, each with its own id that bind
   * requires.
   */
  @NonNull
  public final ImageView outShareDownloadStateError;

  @NonNull
  public final ImageView outShareDownloadStateSuccess;

  @NonNull
  public final TextView outShareDownloadTipsTitle;

  /**
   * The parameters follow the same order as the lookups in bind, which run in alphabetical order
   * of the layout ids.
   */
  private OutShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View outShareDownlaodDialogBtnSplit, @NonNull TextView outShareDownloadCancelBtn,
      @NonNull CircleProgressBar outShareDownloadProgressBar,
      @NonNull FrameLayout outShareDownloadProgressContainer,
      @NonNull TextView outShareDownloadProgressTxt, @NonNull TextView outShareDownloadRetryBtn,
      @NonNull View outShareDownloadSplitLine, @NonNull ImageView outShareDownloadStateError,
      @NonNull ImageView outShareDownloadStateSuccess,
      @NonNull TextView outShareDownloadTipsTitle) {
    this.rootView = rootView;
    this.outShareDownlaodDialogBtnSplit = outShareDownlaodDialogBtnSplit;
    this.outShareDownloadCancelBtn = outShareDownloadCancelBtn;
    this.outShareDownloadProgressBar = outShareDownloadProgressBar;
    this.outShareDownloadProgressContainer = outShareDownloadProgressContainer;
    this.outShareDownloadProgressTxt = outShareDownloadProgressTxt;
    this.outShareDownloadRetryBtn = outShareDownloadRetryBtn;
    this.outShareDownloadSplitLine = outShareDownloadSplitLine;
    this.outShareDownloadStateError = outShareDownloadStateError;
    this.outShareDownloadStateSuccess = outShareDownloadStateSuccess;
    this.outShareDownloadTipsTitle = outShareDownloadTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView attach the root afterwards, so a null parent is fine
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.out_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id holding the id that failed, and the code after the
    // block turns that id into the error text.
    missingId: {
      // The lookups run in a fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.out_share_downlaod_dialog_btn_split;
      View outShareDownlaodDialogBtnSplit = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownlaodDialogBtnSplit == null) {
        break missingId;
      }

      id = R.id.out_share_download_cancel_btn;
      TextView outShareDownloadCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadCancelBtn == null) {
        break missingId;
      }

      // The variable's type drives the generic findChildViewById call, so a view of another class
      // under this id would fail with ClassCastException.
      id = R.id.out_share_download_progress_bar;
      CircleProgressBar outShareDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.out_share_download_progress_container;
      FrameLayout outShareDownloadProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadProgressContainer == null) {
        break missingId;
      }

      id = R.id.out_share_download_progress_txt;
      TextView outShareDownloadProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadProgressTxt == null) {
        break missingId;
      }

      id = R.id.out_share_download_retry_btn;
      TextView outShareDownloadRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadRetryBtn == null) {
        break missingId;
      }

      id = R.id.out_share_download_split_line;
      View outShareDownloadSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadSplitLine == null) {
        break missingId;
      }

      // For example, if only out_share_download_state_error is missing, the seven lookups above
      // succeed and the break leaves id equal to R.id.out_share_download_state_error.
      id = R.id.out_share_download_state_error;
      ImageView outShareDownloadStateError = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadStateError == null) {
        break missingId;
      }

      id = R.id.out_share_download_state_success;
      ImageView outShareDownloadStateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadStateSuccess == null) {
        break missingId;
      }

      id = R.id.out_share_download_tips_title;
      TextView outShareDownloadTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (outShareDownloadTipsTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null, and the root cast requires a
      // ConstraintLayout.
      return new OutShareLayoutBinding((ConstraintLayout) rootView, outShareDownlaodDialogBtnSplit,
          outShareDownloadCancelBtn, outShareDownloadProgressBar, outShareDownloadProgressContainer,
          outShareDownloadProgressTxt, outShareDownloadRetryBtn, outShareDownloadSplitLine,
          outShareDownloadStateError, outShareDownloadStateSuccess, outShareDownloadTipsTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is not in the resources, which
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
