/*
 * Binds a loading dialog layout: a ConstraintLayout root that holds an information TextView and a
 * ProgressWheel. inflate inflates the resource and hands the root to bind. bind finds the two
 * children by id, throws if either is missing, and exposes the root again as dialogRoot.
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

public final class SearchDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonDialogTvInformation;

  @NonNull
  public final ProgressWheel dialogProgressWheel;

  /**
   * The same object as rootView, assigned from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  private SearchDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonDialogTvInformation, @NonNull ProgressWheel dialogProgressWheel,
      @NonNull ConstraintLayout dialogRoot) {
    this.rootView = rootView;
    this.commonDialogTvInformation = commonDialogTvInformation;
    this.dialogProgressWheel = dialogProgressWheel;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and addView below does so only when asked; with a
    // null parent, asking to attach throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception can name the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.common_dialog_tv_information;
      TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTvInformation == null) {
        break missingId;
      }

      id = R.id.dialog_progress_wheel;
      // Only reached once the TextView has been found, so an error naming the progress wheel means
      // the information text view is present.
      ProgressWheel dialogProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressWheel == null) {
        break missingId;
      }

      // Taking the root needs no lookup and so cannot trigger the missing-view path.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      return new SearchDialogLoadingBinding((ConstraintLayout) rootView, commonDialogTvInformation,
          dialogProgressWheel, dialogRoot);
    }
    // For example, if the information TextView is absent, id is R.id.common_dialog_tv_information
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
