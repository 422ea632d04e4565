/*
 * Binds a loading-view layout: a RelativeLayout root with a single ProgressBar. Inflate produces
 * the root and passes it to bind. Bind fails if the ProgressBar is not found below the root;
 * otherwise it wraps the root and the bar together.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

public final class BaselibLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the ID right_loading below the root.
   */
  @NonNull
  public final ProgressBar rightLoading;

  private BaselibLayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar rightLoading) {
    this.rootView = rootView;
    this.rightLoading = rightLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. addView then attaches it when
    // asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.baselib_layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibLayoutLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.right_loading;
      ProgressBar rightLoading = ViewBindings.findChildViewById(rootView, id);
      if (rightLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a RelativeLayout, even after
      // the ProgressBar was found.
      return new BaselibLayoutLoadingViewBinding((RelativeLayout) rootView, rightLoading);
    }
    // Reached only through the break, with id equal to R.id.right_loading, the only ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
