/*
 * Binds app_beem_activity_webview, a LinearLayout with a TitleBar, a ProgressBar and a FrameLayout
 * container. inflate passes the inflated root to bind, which resolves the title bar, progress bar
 * and container in that order and builds the binding only when all three are present. The first
 * missing ID stops the lookups and is reported by name in a NullPointerException.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.R;
import com.qualatec.kit.widget.TitleBar;

public final class AppBeemActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar rcNewTitleBar;

  @NonNull
  public final ProgressBar rcWebProgressbar;

  /**
   * Only the container is bound here; this class looks up no view inside it.
   */
  @NonNull
  public final FrameLayout rcWebviewContainer;

  private AppBeemActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar rcNewTitleBar, @NonNull ProgressBar rcWebProgressbar,
      @NonNull FrameLayout rcWebviewContainer) {
    this.rootView = rootView;
    this.rcNewTitleBar = rcNewTitleBar;
    this.rcWebProgressbar = rcWebProgressbar;
    this.rcWebviewContainer = rcWebviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBeemActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBeemActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the LinearLayout itself; the addView below attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_beem_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBeemActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the constructor and leaves id naming the missing view.
    missingId: {
      id = R.id.rc_new_title_bar;
      TitleBar rcNewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcNewTitleBar == null) {
        break missingId;
      }

      id = R.id.rc_web_progressbar;
      ProgressBar rcWebProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rcWebProgressbar == null) {
        break missingId;
      }

      id = R.id.rc_webview_container;
      FrameLayout rcWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcWebviewContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new AppBeemActivityWebviewBinding((LinearLayout) rootView, rcNewTitleBar,
          rcWebProgressbar, rcWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
