/*
 * Binds a layout with a LinearLayout root and one required child, a CommonDefaultStyleTitleBar
 * under starred_title_bar. inflate builds the tree and passes its root to bind, which either finds
 * that child or throws a NullPointerException naming its id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityVeldaTorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonDefaultStyleTitleBar starredTitleBar;

  private ActivityVeldaTorBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDefaultStyleTitleBar starredTitleBar) {
    this.rootView = rootView;
    this.starredTitleBar = starredTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeldaTorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeldaTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class inflates R.layout.activity_starred_message. With attachToParent true, the addView
    // call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_starred_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeldaTorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The single lookup keeps the same break-out shape, so a missing title bar still reports its
    // resource name.
    missingId: {
      id = R.id.starred_title_bar;
      CommonDefaultStyleTitleBar starredTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (starredTitleBar == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVeldaTorBinding((LinearLayout) rootView, starredTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
