/*
 * Binds the gallery picture-selection dialog, which has a title bar from its own layout plus a
 * TabLayout and an RtlViewPager below a ConstraintLayout root. inflate creates the tree from
 * dialog_gallery_select_picture and calls bind, which finds each child by id. For the title bar,
 * bind wraps the found view in a LayoutSelectPictureTitleBarBinding so its inner views are reached
 * through layoutTitleBar.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;

public final class DialogGallerySelectPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, built from the view with
   * id layout_title_bar.
   */
  @NonNull
  public final LayoutSelectPictureTitleBarBinding layoutTitleBar;

  @NonNull
  public final TabLayout tlSwitch;

  @NonNull
  public final RtlViewPager vpPager;

  private DialogGallerySelectPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSelectPictureTitleBarBinding layoutTitleBar, @NonNull TabLayout tlSwitch,
      @NonNull RtlViewPager vpPager) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
    this.tlSwitch = tlSwitch;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGallerySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGallerySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gallery_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGallerySelectPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before tl_switch and vp_pager are checked, so any failure it raises
      // surfaces ahead of those lookups.
      LayoutSelectPictureTitleBarBinding binding_layoutTitleBar = LayoutSelectPictureTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tl_switch;
      TabLayout tlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tlSwitch == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      RtlViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new DialogGallerySelectPictureBinding((ConstraintLayout) rootView,
          binding_layoutTitleBar, tlSwitch, vpPager);
    }
    // Only the ids assigned in this method reach this message; ids of views inside the title bar
    // are not reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
