/*
 * Gives typed access to the views of the dialog_member_choose layout, whose root is a FrameLayout.
 * Both inflate overloads inflate the layout and call bind on the root. bind looks up the
 * progress-bar layout and the RecyclerView, and reuses the root itself for the third field. Either
 * missing lookup ends binding with a NullPointerException naming its resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogMemberChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private DialogMemberChooseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent relies on the addView below and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar_layout;
      // Checked first, so if both looked-up views are absent the exception names
      // progress_bar_layout.
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken straight from the root rather than searched for, so this field can never be the one
      // reported missing. A root that is not a FrameLayout fails at this cast.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogMemberChooseBinding((FrameLayout) rootView, progressBarLayout, recyclerView,
          rootLayout);
    }
    // id holds whichever of the two lookups broke out of the block, and it is reported by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
