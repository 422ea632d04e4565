/*
 * Keeps typed references to a RelativeLayout holding a ProgressBar and title and content
 * TextViews, so callers can set progress and text without looking them up again. The inflate
 * overloads create the tree and call bind. bind finds the three children in order and throws with
 * the first missing id. bind can also wrap a tree inflated elsewhere.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class LayoutForegroundServiceNotificationProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar notifyProgressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutForegroundServiceNotificationProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar notifyProgressBar, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.notifyProgressBar = notifyProgressBar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForegroundServiceNotificationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForegroundServiceNotificationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so bind gets the new
    // root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_foreground_service_notification_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForegroundServiceNotificationProgressBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // If notify_progress_bar is present but tv_content is absent, id ends as R.id.tv_content,
      // tv_title is never searched, and the message names tv_content.
      id = R.id.notify_progress_bar;
      ProgressBar notifyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notifyProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes only after all three children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new LayoutForegroundServiceNotificationProgressBinding((RelativeLayout) rootView,
          notifyProgressBar, tvContent, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the first
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
