/*
 * Gives typed access to the views of the dialog_media_more layout: a LinearLayout group and three
 * text views under a ConstraintLayout root. Each inflate overload inflates the layout and passes
 * its root to bind. bind resolves every view before calling the private constructor, so callers
 * never receive a partly filled binding. A missing view raises a NullPointerException naming its
 * resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogMediaMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBtnGroup;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so every instance comes from bind, after all four lookups have been checked against
   * null.
   */
  private DialogMediaMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBtnGroup, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.layoutBtnGroup = layoutBtnGroup;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_media_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_btn_group;
      LinearLayout layoutBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // The search starts at rootView, not layoutBtnGroup, so this lookup succeeds wherever the
      // text view sits in the tree below the root.
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails here with a
      // ClassCastException.
      return new DialogMediaMoreBinding((ConstraintLayout) rootView, layoutBtnGroup, tvDelete,
          tvDownload, tvShare);
    }
    // id is the first id in lookup order that was not found, turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
