/*
 * Binds R.layout.beem_limit_time_item, whose ConstraintLayout root contains a LottieAnimationView,
 * an AppCompatImageView and an AppCompatTextView. It resolves the same two ids as
 * BeemDialogLimitTimeItemBinding, plus iv_item_loading, which is checked first. inflate builds the
 * tree and bind either returns the filled binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;

public final class BeemLimitTimeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivItemLoading;

  @NonNull
  public final AppCompatImageView ivItemSelected;

  @NonNull
  public final AppCompatTextView tvLimitTime;

  private BeemLimitTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivItemLoading, @NonNull AppCompatImageView ivItemSelected,
      @NonNull AppCompatTextView tvLimitTime) {
    this.rootView = rootView;
    this.ivItemLoading = ivItemLoading;
    this.ivItemSelected = ivItemSelected;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemLimitTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemLimitTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.beem_limit_time_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemLimitTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_loading;
      // The generic result is cast to LottieAnimationView at this assignment, so an
      // iv_item_loading of another class throws ClassCastException here. Because it is checked
      // first, its absence is reported ahead of the other two ids.
      LottieAnimationView ivItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoading == null) {
        break missingId;
      }

      id = R.id.iv_item_selected;
      AppCompatImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelected == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      AppCompatTextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BeemLimitTimeItemBinding((ConstraintLayout) rootView, ivItemLoading, ivItemSelected,
          tvLimitTime);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
