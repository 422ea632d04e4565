/*
 * Binds the combined message web view screen layout to typed fields: a TitleBar, a RongWebView, a
 * progress bar, and a failed-download image and text. inflate creates the layout and then calls
 * bind. bind checks five child ids in the order of the fields. It returns a binding only when all
 * five are found, and otherwise throws with the resource name of the first id that is missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

import io.rong.common.RongWebView;

public final class RcCombineWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the given view, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar rcNewTitleBar;

  @NonNull
  public final ImageView rcWebDownloadFailed;

  @NonNull
  public final TextView rcWebDownloadText;

  @NonNull
  public final ProgressBar rcWebProgress;

  /**
   * Its type is RongWebView, so the view under rc_webview must be that class or a subclass, not a
   * plain WebView.
   */
  @NonNull
  public final RongWebView rcWebview;

  private RcCombineWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar rcNewTitleBar,
      @NonNull ImageView rcWebDownloadFailed, @NonNull TextView rcWebDownloadText,
      @NonNull ProgressBar rcWebProgress, @NonNull RongWebView rcWebview) {
    this.rootView = rootView;
    this.rcNewTitleBar = rcNewTitleBar;
    this.rcWebDownloadFailed = rcWebDownloadFailed;
    this.rcWebDownloadText = rcWebDownloadText;
    this.rcWebProgress = rcWebProgress;
    this.rcWebview = rcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here; the attachToParent check below adds the view instead,
    // and for that the parent must not be null.
    View root = inflater.inflate(R.layout.rc_combine_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCombineWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any of the five checks skips the constructor and reaches the
    // exception code.
    missingId: {
      // id is assigned before each lookup, so a break leaves it at the missing view. For example,
      // if only rc_web_progress is absent, the first three checks pass and the message names
      // rc_web_progress.
      id = R.id.rc_new_title_bar;
      TitleBar rcNewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcNewTitleBar == null) {
        break missingId;
      }

      id = R.id.rc_web_download_failed;
      ImageView rcWebDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcWebDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_web_download_text;
      TextView rcWebDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (rcWebDownloadText == null) {
        break missingId;
      }

      id = R.id.rc_web_progress;
      ProgressBar rcWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcWebProgress == null) {
        break missingId;
      }

      id = R.id.rc_webview;
      RongWebView rcWebview = ViewBindings.findChildViewById(rootView, id);
      if (rcWebview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the LinearLayout cast can still throw
      // ClassCastException for another root type.
      return new RcCombineWebviewBinding((LinearLayout) rootView, rcNewTitleBar, rcWebDownloadFailed,
          rcWebDownloadText, rcWebProgress, rcWebview);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
