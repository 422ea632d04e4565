/*
 * Binds the poll result detail layout, a title bar and a user list, to typed references. inflate
 * produces the view tree and passes it to bind, which requires both IDs before it constructs the
 * binding. Callers can therefore use baseTitleBar and userList without null checks and put getRoot
 * on screen.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityPollResultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final RecyclerView userList;

  private ActivityPollResultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poll_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollResultDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both views are absent, the error names
      // baseTitleBar, not user_list.
      id = R.id.baseTitleBar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new ActivityPollResultDetailBinding((LinearLayout) rootView, baseTitleBar, userList);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
