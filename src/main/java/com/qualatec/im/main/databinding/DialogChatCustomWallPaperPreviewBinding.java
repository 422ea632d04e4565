/*
 * Holds typed references into an inflated dialog_chat_custom_wall_paper_preview tree: the
 * RelativeLayout root, a CropImageView from the base widget library and three TextViews. Callers
 * either inflate, which creates the tree and optionally adds it to a parent, or bind an existing
 * tree. Both paths end in bind, which checks each id in a fixed order; the first missing one stops
 * construction with a NullPointerException. After construction the fields never change, so a
 * holder stays tied to the one tree it was built from.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CropImageView;
import com.qualatec.im.main.R;

public final class DialogChatCustomWallPaperPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView settingChatWallPreview;

  @NonNull
  public final TextView settingChatWallPreviewCancelTx;

  @NonNull
  public final TextView settingChatWallPreviewSetTx;

  @NonNull
  public final TextView settingChatWallPreviewTitle;

  private DialogChatCustomWallPaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView settingChatWallPreview,
      @NonNull TextView settingChatWallPreviewCancelTx,
      @NonNull TextView settingChatWallPreviewSetTx,
      @NonNull TextView settingChatWallPreviewTitle) {
    this.rootView = rootView;
    this.settingChatWallPreview = settingChatWallPreview;
    this.settingChatWallPreviewCancelTx = settingChatWallPreviewCancelTx;
    this.settingChatWallPreviewSetTx = settingChatWallPreviewSetTx;
    this.settingChatWallPreviewTitle = settingChatWallPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatCustomWallPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatCustomWallPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams apply. Attaching is left to the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_custom_wall_paper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatCustomWallPaperPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setting_chat_wall_preview;
      // The assignment casts the found view to CropImageView. A view with this id of another class
      // therefore throws ClassCastException here instead of returning null.
      CropImageView settingChatWallPreview = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPreview == null) {
        break missingId;
      }

      id = R.id.setting_chat_wall_preview_cancel_tx;
      TextView settingChatWallPreviewCancelTx = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPreviewCancelTx == null) {
        break missingId;
      }

      id = R.id.setting_chat_wall_preview_set_tx;
      TextView settingChatWallPreviewSetTx = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPreviewSetTx == null) {
        break missingId;
      }

      id = R.id.setting_chat_wall_preview_title;
      TextView settingChatWallPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPreviewTitle == null) {
        break missingId;
      }

      return new DialogChatCustomWallPaperPreviewBinding((RelativeLayout) rootView,
          settingChatWallPreview, settingChatWallPreviewCancelTx, settingChatWallPreviewSetTx,
          settingChatWallPreviewTitle);
    }
    // Reached only by a break, so id still holds the value tried last and the message names that
    // view. For example, when only the set button is absent, the text has the form Missing
    // required view with ID: package:id/setting_chat_wall_preview_set_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
