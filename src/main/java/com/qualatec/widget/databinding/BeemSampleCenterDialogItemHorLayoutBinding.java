/*
 * Binds a horizontal item of the sample center dialog: a text between two spacer views under a
 * ConstraintLayout root. inflate builds the views from beem_sample_center_dialog_item_hor_layout
 * and passes the root to bind. bind resolves content, left_empty and right_empty in that order and
 * throws NullPointerException naming the first one absent.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

/**
 * Every public field is final and non-null once bind returns.
 */
public final class BeemSampleCenterDialogItemHorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * leftEmpty and rightEmpty are typed as plain View, so only View methods such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View leftEmpty;

  @NonNull
  public final View rightEmpty;

  private BeemSampleCenterDialogItemHorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull View leftEmpty, @NonNull View rightEmpty) {
    this.rootView = rootView;
    this.content = content;
    this.leftEmpty = leftEmpty;
    this.rightEmpty = rightEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemSampleCenterDialogItemHorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemSampleCenterDialogItemHorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item, not parent, is returned for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.beem_sample_center_dialog_item_hor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemSampleCenterDialogItemHorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. For example, if content is found but left_empty is not, the block
    // breaks with id set to R.id.left_empty and right_empty is skipped.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_empty;
      View leftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (leftEmpty == null) {
        break missingId;
      }

      id = R.id.right_empty;
      View rightEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rightEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new BeemSampleCenterDialogItemHorLayoutBinding((ConstraintLayout) rootView, content,
          leftEmpty, rightEmpty);
    }
    // getResourceName gives the "<package>:id/name" form, so the example above ends in
    // id/left_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
