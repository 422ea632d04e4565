/*
 * Gives typed access to the views of an inflated dialog_chat_wall_paper_preview tree: a
 * RelativeLayout root, three TextViews and a ViewPager2. inflate builds the tree from the layout
 * resource and passes it to bind, and bind can also be called on its own for a tree created
 * elsewhere. bind checks four ids one after another and returns a holder only when every one
 * resolves. Otherwise it throws with the resource name of the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.main.R;

public final class DialogChatWallPaperPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingChatWallPreviewCancelTx;

  @NonNull
  public final TextView settingChatWallPreviewSetTx;

  @NonNull
  public final TextView settingChatWallPreviewTitle;

  @NonNull
  public final ViewPager2 settingChatWallPreviewVp2;

  private DialogChatWallPaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingChatWallPreviewCancelTx,
      @NonNull TextView settingChatWallPreviewSetTx,
      @NonNull TextView settingChatWallPreviewTitle, @NonNull ViewPager2 settingChatWallPreviewVp2) {
    this.rootView = rootView;
    this.settingChatWallPreviewCancelTx = settingChatWallPreviewCancelTx;
    this.settingChatWallPreviewSetTx = settingChatWallPreviewSetTx;
    this.settingChatWallPreviewTitle = settingChatWallPreviewTitle;
    this.settingChatWallPreviewVp2 = settingChatWallPreviewVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatWallPaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent LayoutParams and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatWallPaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_wall_paper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatWallPaperPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block turns each failed lookup into a single exit. A break skips the
    // constructor and falls through to the error path below, so once one id is missing the later
    // ids are never checked.
    missingId: {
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

      id = R.id.setting_chat_wall_preview_vp2;
      // Like the other lookups, this searches only the descendants of rootView, so the pager must
      // sit inside the root and cannot be the root itself.
      ViewPager2 settingChatWallPreviewVp2 = ViewBindings.findChildViewById(rootView, id);
      if (settingChatWallPreviewVp2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. getRoot returns this same object,
      // typed as RelativeLayout for callers.
      return new DialogChatWallPaperPreviewBinding((RelativeLayout) rootView,
          settingChatWallPreviewCancelTx, settingChatWallPreviewSetTx, settingChatWallPreviewTitle,
          settingChatWallPreviewVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
