/*
 * Binds the rc_starred_message_fragment layout, a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a ProgressWheel, into one object with a field per view. inflate builds
 * the tree and hands its root to bind. bind finds the three children by ID and throws if any is
 * absent, so no field of a returned binding is null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RcVeldaTorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Filled from the view with ID starred_message_loading.
   */
  @NonNull
  public final ProgressWheel veldaTorLoading;

  private RcVeldaTorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayout, @NonNull RecyclerView rcMessageList,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull ProgressWheel veldaTorLoading) {
    this.rootView = rootView;
    this.constrainLayout = constrainLayout;
    this.rcMessageList = rcMessageList;
    this.rcRefresh = rcRefresh;
    this.veldaTorLoading = veldaTorLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVeldaTorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVeldaTorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach step; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_starred_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVeldaTorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.starred_message_loading;
      ProgressWheel veldaTorLoading = ViewBindings.findChildViewById(rootView, id);
      if (veldaTorLoading == null) {
        break missingId;
      }

      return new RcVeldaTorFragmentBinding((ConstraintLayout) rootView, constrainLayout,
          rcMessageList, rcRefresh, veldaTorLoading);
    }
    // id holds whichever of the three IDs was tried last. For example, it is R.id.rc_refresh if
    // the RecyclerView was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
