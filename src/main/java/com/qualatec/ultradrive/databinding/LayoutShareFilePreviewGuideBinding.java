/*
 * Holds typed references to the two text views of the share-file preview guide layout, reached
 * either by inflating the layout or by binding an existing view. Both inflate overloads end in
 * bind. bind finds each child by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultradrive.R;

/**
 * A view binding class for the layout {@code layout_share_file_preview_guide.xml}.
 */
public final class LayoutShareFilePreviewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code tv_got_it} view in the layout layout_share_file_preview_guide.xml.
   */
  @NonNull
  public final TextView tvGotIt;

  /**
   * The {@code tv_tip} view in the layout layout_share_file_preview_guide.xml.
   */
  @NonNull
  public final TextView tvTip;

  /**
   * Called only from bind, once both children have been found.
   */
  private LayoutShareFilePreviewGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGotIt, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFilePreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFilePreviewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so that bind receives the layout's root rather than
    // the parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_file_preview_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFilePreviewGuideBinding bind(@NonNull View rootView) {
    int id;
    // tv_got_it is looked up first, so when both views are absent the error names tv_got_it.
    missingId: {
      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout.
      return new LayoutShareFilePreviewGuideBinding((ConstraintLayout) rootView, tvGotIt, tvTip);
    }
    // The id left over from the failed lookup is turned into its resource name so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
