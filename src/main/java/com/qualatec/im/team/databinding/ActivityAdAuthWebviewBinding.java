/*
 * Binds the three required child views of the activity_ad_auth_webview layout to typed final
 * fields. inflate builds the view tree and passes it to bind. bind looks up each id in order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityAdAuthWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityAdAuthWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdAuthWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdAuthWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root as the
    // inflated layout rather than the parent, so bind receives the layout's own root. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_auth_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdAuthWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityAdAuthWebviewBinding((ConstraintLayout) rootView, progressbar, titleBar,
          webView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // ends with the readable name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
