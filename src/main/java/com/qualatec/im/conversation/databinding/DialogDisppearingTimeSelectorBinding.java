/*
 * Gives the disappearing-time selector dialog typed access to its navigation icon, its title and
 * content texts, and the RecyclerView of time options, all below a ConstraintLayout root. inflate
 * builds the tree from dialog_disppearing_time_selector and delegates to bind, which looks up the
 * four children one by one and constructs the holder only once every one is found. Any missing
 * child aborts binding with a NullPointerException naming that child's resource entry, so callers
 * can use the public fields without null checks.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogDisppearingTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDialogNavigation;

  @NonNull
  public final RecyclerView rvDisappearTime;

  @NonNull
  public final AppCompatTextView tvDisappearingDialogContent;

  @NonNull
  public final AppCompatTextView tvDisappearingDialogTitle;

  private DialogDisppearingTimeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDialogNavigation, @NonNull RecyclerView rvDisappearTime,
      @NonNull AppCompatTextView tvDisappearingDialogContent,
      @NonNull AppCompatTextView tvDisappearingDialogTitle) {
    this.rootView = rootView;
    this.ivDialogNavigation = ivDialogNavigation;
    this.rvDisappearTime = rvDisappearTime;
    this.tvDisappearingDialogContent = tvDisappearingDialogContent;
    this.tvDisappearingDialogTitle = tvDisappearingDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisppearingTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisppearingTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent from the one-argument overload, the root gets no parent-derived layout
    // params. With a parent, params come from it even though attachment waits for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_disppearing_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisppearingTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order navigation icon, time list, content text, title, and id always holds
    // the one being checked, so the first absent view is the one named in the error.
    missingId: {
      id = R.id.iv_dialog_navigation;
      AppCompatImageView ivDialogNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogNavigation == null) {
        break missingId;
      }

      id = R.id.rv_disappear_time;
      RecyclerView rvDisappearTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDisappearTime == null) {
        break missingId;
      }

      id = R.id.tv_disappearing_dialog_content;
      AppCompatTextView tvDisappearingDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_disappearing_dialog_title;
      AppCompatTextView tvDisappearingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingDialogTitle == null) {
        break missingId;
      }

      return new DialogDisppearingTimeSelectorBinding((ConstraintLayout) rootView,
          ivDialogNavigation, rvDisappearTime, tvDisappearingDialogContent,
          tvDisappearingDialogTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in tv_disappearing_dialog_title, so the message points to the layout element that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
