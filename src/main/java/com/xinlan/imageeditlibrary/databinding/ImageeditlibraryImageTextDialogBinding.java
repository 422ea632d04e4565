/*
 * Wraps the imageeditlibrary_image_text_dialog layout, a LinearLayout with an EditText and two
 * ImageViews, in a binding object. Either inflate overload produces the tree, and bind resolves
 * et_text, tv_cancel and tv_done in that order. The first missing ID raises a NullPointerException
 * that names it. Fields are final and set only by the private constructor.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class ImageeditlibraryImageTextDialogBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so another top-level type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final ImageView tvDone;

  private ImageeditlibraryImageTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etText, @NonNull ImageView tvCancel, @NonNull ImageView tvDone) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageeditlibraryImageTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageeditlibraryImageTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.imageeditlibrary_image_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageeditlibraryImageTextDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups share this block, and a null at any of them jumps past the return to the
    // error code.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If tv_done alone is missing, the error names tv_done after the first two lookups have
      // succeeded.
      id = R.id.tv_done;
      ImageView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ImageeditlibraryImageTextDialogBinding((LinearLayout) rootView, etText, tvCancel,
          tvDone);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
