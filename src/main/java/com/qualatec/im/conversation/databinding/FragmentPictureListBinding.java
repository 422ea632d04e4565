/*
 * Binds the picture list screen: a floating date header, the media recycler view, an included
 * empty-gallery layout and a stub for a list inflated later. The inflate overloads feed bind,
 * which looks the four children up one after another. One id variable is reused, so whichever
 * lookup fails first is the one named in the NullPointerException. Only a fully resolved set
 * reaches the private constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.databinding.LayoutEmptyGalleryBinding;
import com.qualatec.im.conversation.R;

public final class FragmentPictureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatDateView;

  @NonNull
  public final LayoutEmptyGalleryBinding layoutEmptyView;

  @NonNull
  public final RecyclerView rvMediaList;

  /**
   * References the ViewStub itself; once inflated the stub leaves the hierarchy, so the inflated
   * list must be taken from the view its inflate call returns, not from this field.
   */
  @NonNull
  public final ViewStub vsSelectedList;

  private FragmentPictureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatDateView, @NonNull LayoutEmptyGalleryBinding layoutEmptyView,
      @NonNull RecyclerView rvMediaList, @NonNull ViewStub vsSelectedList) {
    this.rootView = rootView;
    this.clFloatDateView = clFloatDateView;
    this.layoutEmptyView = layoutEmptyView;
    this.rvMediaList = rvMediaList;
    this.vsSelectedList = vsSelectedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cl_float_date_view and layout_empty_view are found but rv_media_list is not, id
    // still equals R.id.rv_media_list at the break. The message then ends with that entry's full
    // resource name, and vs_selected_list is never looked up.
    missingId: {
      id = R.id.cl_float_date_view;
      ConstraintLayout clFloatDateView = ViewBindings.findChildViewById(rootView, id);
      if (clFloatDateView == null) {
        break missingId;
      }

      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyGalleryBinding bindingLayoutEmptyView = LayoutEmptyGalleryBinding.bind(layoutEmptyView);

      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.vs_selected_list;
      ViewStub vsSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (vsSelectedList == null) {
        break missingId;
      }

      return new FragmentPictureListBinding((ConstraintLayout) rootView, clFloatDateView,
          bindingLayoutEmptyView, rvMediaList, vsSelectedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
