/*
 * A view binding for cm_item_media_date_layout, a ConstraintLayout root with a single date
 * TextView. inflate inflates detached and attaches by hand when asked. bind looks up tv_media_date
 * below the root and, if it is absent, throws a NullPointerException that names the id.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class CmItemMediaDateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMediaDate;

  private CmItemMediaDateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMediaDate) {
    this.rootView = rootView;
    this.tvMediaDate = tvMediaDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmItemMediaDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmItemMediaDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView; the one-argument inflate
    // avoids this by passing false.
    View root = inflater.inflate(R.layout.cm_item_media_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmItemMediaDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block leaves id holding tv_media_date when the lookup fails, so the message
    // below can name it.
    missingId: {
      id = R.id.tv_media_date;
      TextView tvMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDate == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CmItemMediaDateLayoutBinding((ConstraintLayout) rootView, tvMediaDate);
    }
    // getResourceName turns the id into its full name in the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
