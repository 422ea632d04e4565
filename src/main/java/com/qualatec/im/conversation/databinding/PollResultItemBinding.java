/*
 * Binds the poll result item layout to typed fields; its LinearLayout root holds a title, a vote
 * progress bar, a more icon, a RelativeLayout line and six user image views. inflate produces the
 * root and bind looks up all ten children by id in alphabetical order of their ids. bind stops at
 * the first absent child and throws with its resource name. Only a fully resolved set reaches the
 * private constructor, so a returned binding never has a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class PollResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView userFive;

  @NonNull
  public final ImageView userFour;

  @NonNull
  public final RelativeLayout userLine;

  @NonNull
  public final ImageView userOne;

  @NonNull
  public final ImageView userSix;

  @NonNull
  public final ImageView userThree;

  @NonNull
  public final ImageView userTwo;

  @NonNull
  public final ProgressBar voteProgress;

  /**
   * Parameters follow the lookup order in bind, so userFive comes before userOne; arguments passed
   * by position must keep that order.
   */
  private PollResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView resultTitle, @NonNull ImageView userFive, @NonNull ImageView userFour,
      @NonNull RelativeLayout userLine, @NonNull ImageView userOne, @NonNull ImageView userSix,
      @NonNull ImageView userThree, @NonNull ImageView userTwo,
      @NonNull ProgressBar voteProgress) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.resultTitle = resultTitle;
    this.userFive = userFive;
    this.userFour = userFour;
    this.userLine = userLine;
    this.userOne = userOne;
    this.userSix = userSix;
    this.userThree = userThree;
    this.userTwo = userTwo;
    this.voteProgress = voteProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the LinearLayout root for bind. parent still
    // supplies layout params, and it must be non-null if attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.poll_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The user views are checked in id order, so userFive and userFour are resolved before
      // userOne.
      id = R.id.user_five;
      ImageView userFive = ViewBindings.findChildViewById(rootView, id);
      if (userFive == null) {
        break missingId;
      }

      id = R.id.user_four;
      ImageView userFour = ViewBindings.findChildViewById(rootView, id);
      if (userFour == null) {
        break missingId;
      }

      // userLine must be a RelativeLayout; another view class under this id fails the assignment
      // with a ClassCastException.
      id = R.id.user_line;
      RelativeLayout userLine = ViewBindings.findChildViewById(rootView, id);
      if (userLine == null) {
        break missingId;
      }

      id = R.id.user_one;
      ImageView userOne = ViewBindings.findChildViewById(rootView, id);
      if (userOne == null) {
        break missingId;
      }

      id = R.id.user_six;
      ImageView userSix = ViewBindings.findChildViewById(rootView, id);
      if (userSix == null) {
        break missingId;
      }

      id = R.id.user_three;
      ImageView userThree = ViewBindings.findChildViewById(rootView, id);
      if (userThree == null) {
        break missingId;
      }

      id = R.id.user_two;
      ImageView userTwo = ViewBindings.findChildViewById(rootView, id);
      if (userTwo == null) {
        break missingId;
      }

      id = R.id.vote_progress;
      ProgressBar voteProgress = ViewBindings.findChildViewById(rootView, id);
      if (voteProgress == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root for this cast to succeed.
      return new PollResultItemBinding((LinearLayout) rootView, ivMore, resultTitle, userFive,
          userFour, userLine, userOne, userSix, userThree, userTwo, voteProgress);
    }
    // For example, with user_three missing, seven lookups succeed, user_two and vote_progress are
    // skipped, and the message names user_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
