/*
 * Binds the poll result layout to typed references for its result list, title bar and question
 * text. inflate turns the layout into a view tree and hands the root to bind. bind looks each
 * child up by ID in a fixed order and builds the binding only after all three are found, so the
 * public fields are never null. A missing ID ends in a NullPointerException naming the first
 * absent child.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public final class ActivityPollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcResultList;

  @NonNull
  public final CustomLayoutTitleBar titleBar;

  @NonNull
  public final TextView tvQuestion;

  private ActivityPollResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcResultList, @NonNull CustomLayoutTitleBar titleBar,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rcResultList = rcResultList;
    this.titleBar = titleBar;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params, while the false flag keeps the
    // returned view equal to the inflated root. Attaching happens only in the addView call, and
    // only when it is asked for.
    View root = inflater.inflate(R.layout.activity_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rc_result_list;
      RecyclerView rcResultList = ViewBindings.findChildViewById(rootView, id);
      if (rcResultList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomLayoutTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed, and the root must be a LinearLayout
      // for the cast to hold.
      return new ActivityPollResultBinding((LinearLayout) rootView, rcResultList, titleBar,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
