/*
 * Binds the base activity layout: a FrameLayout root holding a ContentViewFlipper container and a
 * conversation style title bar. The inflate overloads go through bind. bind finds the two children
 * by id, container first, and throws naming whichever one is missing first.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.ContentViewFlipper;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar;

public final class RcBaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentViewFlipper rcBaseContainer;

  @NonNull
  public final ConversationCommonStyleTitleBar rcTitleBar;

  private RcBaseActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ContentViewFlipper rcBaseContainer,
      @NonNull ConversationCommonStyleTitleBar rcTitleBar) {
    this.rootView = rootView;
    this.rcBaseContainer = rcBaseContainer;
    this.rcTitleBar = rcTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so that the layout's own root is returned for
    // bind. A true flag adds it by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing container stops the search before the title bar is looked up, so only the
    // container's id appears in the message.
    missingId: {
      id = R.id.rc_base_container;
      ContentViewFlipper rcBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      ConversationCommonStyleTitleBar rcTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new RcBaseActivityLayoutBinding((FrameLayout) rootView, rcBaseContainer, rcTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
