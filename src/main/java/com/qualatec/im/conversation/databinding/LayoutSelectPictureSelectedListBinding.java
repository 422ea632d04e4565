/*
 * Binds the views of the layout_select_picture_selected_list layout: an image view, a RecyclerView
 * of selected media, and a plain line view. inflate builds the layout detached, adds it to a
 * parent only when asked, and passes the root to bind. bind finds the three children by id in
 * order and throws on the first one missing, so a built binding always has all three set. The root
 * must be a ConstraintLayout.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class LayoutSelectPictureSelectedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoPreview;

  @NonNull
  public final RecyclerView rvSelectedMedia;

  /**
   * Held only as View, so any view class with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private LayoutSelectPictureSelectedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoPreview, @NonNull RecyclerView rvSelectedMedia,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivGoPreview = ivGoPreview;
    this.rvSelectedMedia = rvSelectedMedia;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPictureSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPictureSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_select_picture_selected_list, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPictureSelectedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the reported id: with rv_selected_media and view_line both absent,
    // rv_selected_media is named.
    missingId: {
      id = R.id.iv_go_preview;
      ImageView ivGoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPreview == null) {
        break missingId;
      }

      id = R.id.rv_selected_media;
      RecyclerView rvSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMedia == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSelectPictureSelectedListBinding((ConstraintLayout) rootView, ivGoPreview,
          rvSelectedMedia, viewLine);
    }
    // Resolves the int id to a name like package:id/view_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
