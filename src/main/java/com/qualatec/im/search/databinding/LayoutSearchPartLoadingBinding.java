/*
 * Binds a loading layout whose root is a ConstraintLayout and which holds a bottom view, an
 * information TextView and a ProgressWheel, giving typed references to each. The inflate overloads
 * inflate the layout resource and then hand the root to bind. bind looks up each child by id and
 * throws if any is missing, so a returned instance always has all three views present. No state is
 * shared between instances.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.search.R;

public final class LayoutSearchPartLoadingBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to ConstraintLayout, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView commonDialogTvInformation;

  @NonNull
  public final ProgressWheel dialogProgressWheel;

  private LayoutSearchPartLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView commonDialogTvInformation,
      @NonNull ProgressWheel dialogProgressWheel) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.commonDialogTvInformation = commonDialogTvInformation;
    this.dialogProgressWheel = dialogProgressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the inflated root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below with addView; passing
    // parent still lets the root's layout attributes be built for that container.
    View root = inflater.inflate(R.layout.layout_search_part_loading, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPartLoadingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.common_dialog_tv_information;
      TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTvInformation == null) {
        break missingId;
      }

      id = R.id.dialog_progress_wheel;
      ProgressWheel dialogProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressWheel == null) {
        break missingId;
      }

      return new LayoutSearchPartLoadingBinding((ConstraintLayout) rootView, bottomView,
          commonDialogTvInformation, dialogProgressWheel);
    }
    // For example, if the progress wheel is the only view absent, id is R.id.dialog_progress_wheel
    // and the message ends with its full resource name, such as
    // "package:id/dialog_progress_wheel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
