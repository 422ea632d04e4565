/*
 * Wraps the imageeditlibrary_image_color_layout layout, a HorizontalScrollView holding an
 * IMGColorGroup and an IMGColorRadio, in a binding with typed fields. inflate delegates to bind.
 * bind finds cg_colors first and then cr_white, stopping at the first absent one.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvelix.imageeditlibrary.editimage2.view.IMGColorGroup;
import com.alvelix.imageeditlibrary.editimage2.view.IMGColorRadio;
import com.xinlan.imageeditlibrary.R;

public final class ImageeditlibraryImageColorLayoutBinding implements ViewBinding {
  /**
   * The root must be a HorizontalScrollView because bind casts to it.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crWhite;

  private ImageeditlibraryImageColorLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crWhite) {
    this.rootView = rootView;
    this.cgColors = cgColors;
    this.crWhite = crWhite;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageeditlibraryImageColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageeditlibraryImageColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageeditlibrary_image_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageeditlibraryImageColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it identifies exactly the view that was
    // not found.
    missingId: {
      id = R.id.cg_colors;
      IMGColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      // Checked only after cg_colors was found; with both missing, the error names cg_colors.
      id = R.id.cr_white;
      IMGColorRadio crWhite = ViewBindings.findChildViewById(rootView, id);
      if (crWhite == null) {
        break missingId;
      }

      // Runs only if both lookups returned non-null views.
      return new ImageeditlibraryImageColorLayoutBinding((HorizontalScrollView) rootView,
          cgColors, crWhite);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
