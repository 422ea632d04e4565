/*
 * Provides typed fields for the sticker_delete_dialog_layout views: a LinearLayout root with two
 * TextViews, stickerDelete and tvCancelDeleteSticker. inflate inflates detached, attaches the view
 * to the parent itself when asked and delegates to bind. bind looks up both TextViews by id in
 * order and throws a NullPointerException naming the first absent one, so a returned binding has
 * both fields set.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class StickerDeleteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stickerDelete;

  @NonNull
  public final TextView tvCancelDeleteSticker;

  private StickerDeleteDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stickerDelete, @NonNull TextView tvCancelDeleteSticker) {
    this.rootView = rootView;
    this.stickerDelete = stickerDelete;
    this.tvCancelDeleteSticker = tvCancelDeleteSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerDeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerDeleteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; a true attachToParent then calls addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_delete_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerDeleteDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // stickerDelete is checked first, so it is the id reported when both views are missing.
      id = R.id.sticker_delete;
      TextView stickerDelete = ViewBindings.findChildViewById(rootView, id);
      if (stickerDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel_delete_sticker;
      TextView tvCancelDeleteSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDeleteSticker == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new StickerDeleteDialogLayoutBinding((LinearLayout) rootView, stickerDelete,
          tvCancelDeleteSticker);
    }
    // Reached only after a lookup returned null; id then still holds that view's id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
