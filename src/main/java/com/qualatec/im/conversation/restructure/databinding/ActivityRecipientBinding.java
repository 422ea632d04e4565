/*
 * Exposes the views of the recipient screen layout as typed fields, so callers can reach them
 * without looking each one up. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or calls bind on a view tree it already has. bind looks up each
 * of the five required children by id and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing id. All fields are final, so one instance stays
 * tied to the single view tree it was built from.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.restructure.R;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityRecipientBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel conversationLoading;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTextStyleTitleBar title;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityRecipientBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel conversationLoading, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull CommonTextStyleTitleBar title,
      @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.conversationLoading = conversationLoading;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and its layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null check, so a break leaves id holding the first
    // missing view's id. Falling through to the return means all five were found.
    missingId: {
      id = R.id.conversation_loading;
      ProgressWheel conversationLoading = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTextStyleTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      ImageView wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecipientBinding((FrameLayout) rootView, conversationLoading, loadingView,
          recyclerView, title, wallpaper);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
