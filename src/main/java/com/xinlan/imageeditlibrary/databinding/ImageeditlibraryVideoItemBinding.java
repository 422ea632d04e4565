/*
 * Wraps the imageeditlibrary_video_item layout, a LinearLayout holding one ImageView, in a
 * binding. inflate builds the tree and bind resolves id_image, failing with a named
 * NullPointerException if it is absent.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class ImageeditlibraryVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImage;

  private ImageeditlibraryVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImage) {
    this.rootView = rootView;
    this.idImage = idImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageeditlibraryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageeditlibraryVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachment is deferred to the check below.
    View root = inflater.inflate(R.layout.imageeditlibrary_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageeditlibraryVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup exits this block, and the error after it reports the ID.
    missingId: {
      id = R.id.id_image;
      ImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ImageeditlibraryVideoItemBinding((LinearLayout) rootView, idImage);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
