/*
 * Gives typed access to the picture folder screen: a recycler view and an included empty-gallery
 * layout exposed through its own binding. Both inflate overloads lead into bind, which resolves
 * the children in a fixed order and builds the instance only when all are present. A missing child
 * ends in a NullPointerException naming its resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.databinding.LayoutEmptyGalleryBinding;
import com.qualatec.im.conversation.R;

public final class FragmentPictureFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than the raw view, so the included layout's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyGalleryBinding layoutEmptyView;

  @NonNull
  public final RecyclerView rvMediaFolder;

  private FragmentPictureFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyGalleryBinding layoutEmptyView, @NonNull RecyclerView rvMediaFolder) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvMediaFolder = rvMediaFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_folder_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before the recycler lookup, so any
      // failure inside LayoutEmptyGalleryBinding.bind surfaces before rv_media_folder is checked.
      LayoutEmptyGalleryBinding bindingLayoutEmptyView = LayoutEmptyGalleryBinding.bind(layoutEmptyView);

      id = R.id.rv_media_folder;
      RecyclerView rvMediaFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaFolder == null) {
        break missingId;
      }

      // The cast expects the root of fragment_picture_folder_ to be a ConstraintLayout; a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FragmentPictureFolderBinding((ConstraintLayout) rootView, bindingLayoutEmptyView,
          rvMediaFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
