/*
 * Binds one row of the sample bottom dialog list, made of a text in the middle with an image on
 * each side under a ConstraintLayout root. inflate builds the row from
 * beem_sample_bottom_dialog_item_layout and passes its root to bind. bind finds content,
 * left_image and right_image in that order and throws NullPointerException naming the first one
 * missing.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.R;

/**
 * The three child fields are public and final, so callers read them directly, and bind guarantees
 * each is non-null.
 */
public final class BeemSampleBottomDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  /**
   * leftImage and rightImage are both always bound, so code that hides one side does it through
   * these references.
   */
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  private BeemSampleBottomDialogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage) {
    this.rootView = rootView;
    this.content = content;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemSampleBottomDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved against a container. A row
    // used inside a list is normally inflated with the two-argument-plus overload and its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemSampleBottomDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself is returned and searched by bind. When
    // attachToParent is true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.beem_sample_bottom_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemSampleBottomDialogItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first view not found. For
    // example, if left_image is absent, right_image is never searched.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new BeemSampleBottomDialogItemLayoutBinding((ConstraintLayout) rootView, content,
          leftImage, rightImage);
    }
    // The message uses the "<package>:id/name" form that getResourceName returns, for example
    // ending in id/left_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
