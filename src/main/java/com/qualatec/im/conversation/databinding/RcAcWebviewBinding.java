/*
 * Binds the web view screen layout: a LinearLayout root holding a title bar, a progress bar and a
 * FrameLayout container. Inflation goes through bind, which fetches the three children by id in
 * order. It either returns a binding with all three set or throws, naming the first id it could
 * not find.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

public final class RcAcWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar rcNewTitleBar;

  @NonNull
  public final ProgressBar rcWebProgressbar;

  /**
   * The field type is FrameLayout, so it holds the container found by id and not any view placed
   * inside it.
   */
  @NonNull
  public final FrameLayout rcWebviewContainer;

  private RcAcWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar rcNewTitleBar,
      @NonNull ProgressBar rcWebProgressbar, @NonNull FrameLayout rcWebviewContainer) {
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
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params but returns this
    // layout's root. The flag then controls a manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw and skips construction, so a binding with a missing view
    // is never returned.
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RcAcWebviewBinding((LinearLayout) rootView, rcNewTitleBar, rcWebProgressbar,
          rcWebviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
