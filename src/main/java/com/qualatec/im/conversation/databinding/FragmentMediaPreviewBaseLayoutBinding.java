/*
 * Wraps the views of the media preview base layout so callers reach its root frame, the
 * fl_container frame and the media_recall_layout linear layout through typed fields instead of
 * repeated lookups. Both inflate overloads read the layout and hand the resulting view to bind,
 * which is also the entry point when the view already exists. bind checks every required child
 * first and only then calls the private constructor, so an instance never holds a null view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class FragmentMediaPreviewBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout mediaRecallLayout;

  private FragmentMediaPreviewBaseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout mediaRecallLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.mediaRecallLayout = mediaRecallLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPreviewBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is left to
    // the explicit addView below, which runs just when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media_preview_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so after a break it still holds the view
    // that was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.media_recall_layout;
      LinearLayout mediaRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecallLayout == null) {
        break missingId;
      }

      return new FragmentMediaPreviewBaseLayoutBinding((FrameLayout) rootView, flContainer,
          mediaRecallLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
