/*
 * Binds the file preview content layout. Its RelativeLayout root doubles as the preview container
 * and holds a title bar, a file type image, file name and size text, a progress bar, a detail info
 * row and a download button. The inflate overloads inflate the resource and pass its root to bind.
 * bind looks up seven children by id in a fixed order and throws, naming the first one that is
 * missing. In a constructed binding every field holds a found view, and rootView and
 * rcAcLayoutPreviewContainer hold the same object.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

public final class RcAcFilePreviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button rcAcBtnDownloadButton;

  @NonNull
  public final ImageView rcAcIvFileTypeImage;

  @NonNull
  public final RelativeLayout rcAcLayoutPreviewContainer;

  @NonNull
  public final LinearLayout rcAcLlDownloadFileDetailInfo;

  @NonNull
  public final ProgressBar rcAcPbFileProgress;

  @NonNull
  public final TextView rcAcTvFileName;

  @NonNull
  public final TextView rcAcTvFileSize;

  @NonNull
  public final TitleBar rcNewTitleBar;

  private RcAcFilePreviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button rcAcBtnDownloadButton, @NonNull ImageView rcAcIvFileTypeImage,
      @NonNull RelativeLayout rcAcLayoutPreviewContainer,
      @NonNull LinearLayout rcAcLlDownloadFileDetailInfo, @NonNull ProgressBar rcAcPbFileProgress,
      @NonNull TextView rcAcTvFileName, @NonNull TextView rcAcTvFileSize,
      @NonNull TitleBar rcNewTitleBar) {
    this.rootView = rootView;
    this.rcAcBtnDownloadButton = rcAcBtnDownloadButton;
    this.rcAcIvFileTypeImage = rcAcIvFileTypeImage;
    this.rcAcLayoutPreviewContainer = rcAcLayoutPreviewContainer;
    this.rcAcLlDownloadFileDetailInfo = rcAcLlDownloadFileDetailInfo;
    this.rcAcPbFileProgress = rcAcPbFileProgress;
    this.rcAcTvFileName = rcAcTvFileName;
    this.rcAcTvFileSize = rcAcTvFileSize;
    this.rcNewTitleBar = rcNewTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind, and the parent
    // only shapes layout params. Attaching with a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_file_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup jumps past the return to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.rc_ac_btn_download_button;
      Button rcAcBtnDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (rcAcBtnDownloadButton == null) {
        break missingId;
      }

      id = R.id.rc_ac_iv_file_type_image;
      ImageView rcAcIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcAcIvFileTypeImage == null) {
        break missingId;
      }

      // No id is assigned here, so this step cannot reach the throw. A root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout rcAcLayoutPreviewContainer = (RelativeLayout) rootView;

      id = R.id.rc_ac_ll_download_file_detail_info;
      LinearLayout rcAcLlDownloadFileDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlDownloadFileDetailInfo == null) {
        break missingId;
      }

      id = R.id.rc_ac_pb_file_progress;
      ProgressBar rcAcPbFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcAcPbFileProgress == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_name;
      TextView rcAcTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_size;
      TextView rcAcTvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_new_title_bar;
      // The generic lookup casts on assignment, so a view with this id that is not a TitleBar
      // throws ClassCastException rather than breaking out.
      TitleBar rcNewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcNewTitleBar == null) {
        break missingId;
      }

      return new RcAcFilePreviewContentBinding((RelativeLayout) rootView, rcAcBtnDownloadButton,
          rcAcIvFileTypeImage, rcAcLayoutPreviewContainer, rcAcLlDownloadFileDetailInfo,
          rcAcPbFileProgress, rcAcTvFileName, rcAcTvFileSize, rcNewTitleBar);
    }
    // The message names only the first missing id, because later views are never checked once one
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
