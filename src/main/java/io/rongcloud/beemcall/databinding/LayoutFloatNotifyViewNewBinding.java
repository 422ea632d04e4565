/*
 * Holds direct references to six child views of the new float notify layout, a FrameLayout root
 * with two images and four text views found by id. The inflate overloads inflate detached,
 * optionally add the root to the given parent, and then call bind. bind checks each required id in
 * a fixed sequence and throws on the first one it cannot find. Callers therefore either get a
 * binding with every field non-null or an exception naming one missing view. Beyond those
 * references the class keeps no state.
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

public final class LayoutFloatNotifyViewNewBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its FrameLayout type.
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

  private LayoutFloatNotifyViewNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMediaType, @NonNull TextView tvAccept, @NonNull TextView tvDecline,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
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
  public static LayoutFloatNotifyViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the caller must attach the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatNotifyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; attaching happens
    // manually below when requested.
    View root = inflater.inflate(R.layout.layout_float_notify_view_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatNotifyViewNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // Each failed lookup breaks out of this block to the shared error code; a full match returns
    // from inside it.
    missingId: {
      id = R.id.iv_icon;
      // A null here means the layout has no view with this id.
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

      // The cast requires a FrameLayout root; another root type throws ClassCastException instead
      // of the missing-id exception.
      return new LayoutFloatNotifyViewNewBinding((FrameLayout) rootView, ivIcon, ivMediaType,
          tvAccept, tvDecline, tvSubtitle, tvTitle);
    }
    // Resolves the failing id to its resource name, so a missing iv_icon yields a message ending
    // in id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing rather than by returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
