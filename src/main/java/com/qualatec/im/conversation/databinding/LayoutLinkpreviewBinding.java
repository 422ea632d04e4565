/*
 * Inflates or wraps the link preview layout and exposes its close icon, preview image, description
 * and title views as final fields, so callers need no findViewById calls of their own. Both
 * inflate overloads end in bind. bind looks up each required child by id and builds the holder
 * only when all four are found; otherwise it throws, naming the first absent id. The root must be
 * a ConstraintLayout, because bind casts it to one.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class LayoutLinkpreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLinkClose;

  @NonNull
  public final ImageView ivLinkPreviewImage;

  @NonNull
  public final TextView tvLinkPreviewDescription;

  @NonNull
  public final TextView tvLinkPreviewTitle;

  private LayoutLinkpreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLinkClose, @NonNull ImageView ivLinkPreviewImage,
      @NonNull TextView tvLinkPreviewDescription, @NonNull TextView tvLinkPreviewTitle) {
    this.rootView = rootView;
    this.ivLinkClose = ivLinkClose;
    this.ivLinkPreviewImage = ivLinkPreviewImage;
    this.tvLinkPreviewDescription = tvLinkPreviewDescription;
    this.tvLinkPreviewTitle = tvLinkPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is always
    // false here and done below instead. That way the returned root is the inflated layout itself.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_linkpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkpreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set to the id
    // that was not found. Lookups run in a fixed order, so if both the close icon and the title
    // are absent, the close icon's id is the one reported.
    missingId: {
      id = R.id.iv_link_close;
      ImageView ivLinkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkClose == null) {
        break missingId;
      }

      id = R.id.iv_link_preview_image;
      ImageView ivLinkPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkPreviewImage == null) {
        break missingId;
      }

      id = R.id.tv_link_preview_description;
      TextView tvLinkPreviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPreviewDescription == null) {
        break missingId;
      }

      id = R.id.tv_link_preview_title;
      TextView tvLinkPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPreviewTitle == null) {
        break missingId;
      }

      return new LayoutLinkpreviewBinding((ConstraintLayout) rootView, ivLinkClose,
          ivLinkPreviewImage, tvLinkPreviewDescription, tvLinkPreviewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
