/*
 * Gives typed access to the views of the dialog_gallery_select_picture_single layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the fragment container and
 * the two included sub-layouts in a fixed order, wraps each included one in its own binding class,
 * and only then calls the private constructor. A required view that cannot be found ends binding
 * with a NullPointerException naming its resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.databinding.LayoutEmptyGalleryBinding;
import com.qualatec.im.conversation.R;

public final class DialogGallerySelectPictureSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFragmentContainer;

  @NonNull
  public final LayoutEmptyGalleryBinding layoutEmptyView;

  @NonNull
  public final LayoutSelectPictureTitleBarBinding layoutTitleBar;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has passed its null
   * check.
   */
  private DialogGallerySelectPictureSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFragmentContainer,
      @NonNull LayoutEmptyGalleryBinding layoutEmptyView,
      @NonNull LayoutSelectPictureTitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.clFragmentContainer = clFragmentContainer;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGallerySelectPictureSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGallerySelectPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching is always left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gallery_select_picture_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGallerySelectPictureSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_fragment_container;
      ConstraintLayout clFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, so this field holds a
      // binding rather than a View.
      LayoutEmptyGalleryBinding binding_layoutEmptyView = LayoutEmptyGalleryBinding.bind(layoutEmptyView);

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutSelectPictureTitleBarBinding binding_layoutTitleBar = LayoutSelectPictureTitleBarBinding.bind(layoutTitleBar);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogGallerySelectPictureSingleBinding((ConstraintLayout) rootView,
          clFragmentContainer, binding_layoutEmptyView, binding_layoutTitleBar);
    }
    // Reached only through a break, so id is the first id not found in lookup order. For example,
    // with the container present and the empty view absent, id is R.id.layout_empty_view and the
    // title bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
