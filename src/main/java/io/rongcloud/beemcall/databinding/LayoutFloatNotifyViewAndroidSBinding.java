/*
 * Holds direct references to six child views of the Android S float notify layout, whose root is a
 * FrameLayout; the views are found by id without data-binding tracking. Both inflate overloads end
 * in bind, and the three-argument one inflates detached, then adds the root to the parent itself
 * when asked. bind looks up the six ids in a fixed order and stops at the first absent one, so a
 * layout missing several ids reports only the first. The binding keeps no state beyond the final
 * view references.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rongcloud.beemcall.R;

public final class LayoutFloatNotifyViewAndroidSBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutFloatNotifyViewAndroidSBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMediaType, @NonNull TextView tvAccept,
      @NonNull TextView tvDecline, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMediaType = ivMediaType;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatNotifyViewAndroidSBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatNotifyViewAndroidSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_float_notify_view_android_s, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails on a null receiver.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatNotifyViewAndroidSBinding bind(@NonNull View rootView) {
    // id always holds the id currently searched for, so after a break it names the missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path; success leaves
    // only through the return at its end.
    missingId: {
      id = R.id.iv_icon;
      // A null result means the inflated layout has no view with this id.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_type;
      ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new LayoutFloatNotifyViewAndroidSBinding((FrameLayout) rootView, ivIcon, ivMediaType,
          tvAccept, tvDecline, tvSubtitle, tvTitle);
    }
    // Turns the numeric id into its resource name, so a missing tv_title gives a message ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view makes bind throw instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
