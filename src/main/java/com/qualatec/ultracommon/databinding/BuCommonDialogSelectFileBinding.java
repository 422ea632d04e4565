/*
 * Binds the file selection dialog layout with its cancel, file and photo text views. inflate
 * builds the tree from R.layout.bu_common_dialog_select_file, optionally attaches it to parent,
 * and passes the root to bind. bind can also be called on a tree the caller already has, as long
 * as it contains all three ids and has a RelativeLayout root.
 */
package com.qualatec.ultracommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracommon.R;

public final class BuCommonDialogSelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvPhoto;

  private BuCommonDialogSelectFileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvFile, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFile = tvFile;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonDialogSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; placing it anywhere is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonDialogSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bu_common_dialog_select_file, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuCommonDialogSelectFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run cancel, then file, then photo; the first one not found ends the block and is
      // the one reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new BuCommonDialogSelectFileBinding((RelativeLayout) rootView, tvCancel, tvFile,
          tvPhoto);
    }
    // Converts the failed id to its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
