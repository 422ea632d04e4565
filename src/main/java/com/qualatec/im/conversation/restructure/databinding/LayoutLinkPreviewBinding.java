/*
 * Gives typed access to the views of the link preview layout. The inflate overloads build the view
 * tree and then hand the root to bind. bind looks up each required child by ID and fails with a
 * NullPointerException naming the first ID it could not find. The root ConstraintLayout is used
 * twice: it is returned by getRoot and also stored as the description container, so those two
 * fields refer to the same view.
 */
package com.qualatec.im.conversation.restructure.databinding;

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

import com.qualatec.im.conversation.restructure.R;

public final class LayoutLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkContentDescriptionInput;

  @NonNull
  public final ImageView linkContentLogoInput;

  @NonNull
  public final TextView linkContentTitleInput;

  @NonNull
  public final ImageView linkInfoClearClose;

  @NonNull
  public final ConstraintLayout llLinkContentDescriptionInput;

  private LayoutLinkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkContentDescriptionInput, @NonNull ImageView linkContentLogoInput,
      @NonNull TextView linkContentTitleInput, @NonNull ImageView linkInfoClearClose,
      @NonNull ConstraintLayout llLinkContentDescriptionInput) {
    this.rootView = rootView;
    this.linkContentDescriptionInput = linkContentDescriptionInput;
    this.linkContentLogoInput = linkContentLogoInput;
    this.linkContentTitleInput = linkContentTitleInput;
    this.linkInfoClearClose = linkInfoClearClose;
    this.llLinkContentDescriptionInput = llLinkContentDescriptionInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, but the parent is still passed so the layout params
    // are resolved against it; the attach step comes next, through addView.
    View root = inflater.inflate(R.layout.layout_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the ID that failed, so the code
    // after the block can report it. A full match returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.link_content_description_input;
      TextView linkContentDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentDescriptionInput == null) {
        break missingId;
      }

      id = R.id.link_content_logo_input;
      ImageView linkContentLogoInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentLogoInput == null) {
        break missingId;
      }

      id = R.id.link_content_title_input;
      TextView linkContentTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (linkContentTitleInput == null) {
        break missingId;
      }

      id = R.id.link_info_clear_close;
      ImageView linkInfoClearClose = ViewBindings.findChildViewById(rootView, id);
      if (linkInfoClearClose == null) {
        break missingId;
      }

      // The root view itself is the description container.
      ConstraintLayout llLinkContentDescriptionInput = (ConstraintLayout) rootView;

      return new LayoutLinkPreviewBinding((ConstraintLayout) rootView, linkContentDescriptionInput,
          linkContentLogoInput, linkContentTitleInput, linkInfoClearClose,
          llLinkContentDescriptionInput);
    }
    // Only the first missing ID in lookup order is reported. For example, if both the logo and the
    // close button are absent, id still holds link_content_logo_input, and that resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
