/*
 * Holds direct references to one inflated block_usr_item_layout tree: its root ConstraintLayout,
 * two TextViews and an ImageView, so callers can reach them without id lookups. Both inflate
 * overloads funnel into bind. bind resolves every required child by id and either builds the
 * holder or throws, naming the first id it could not find. getRoot hands back the tree so it can
 * be attached or displayed.
 */
package com.qualatec.im.main.databinding;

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

import com.qualatec.im.main.R;

public final class BlockUsrItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameBlockItem;

  @NonNull
  public final ImageView photoBlockItem;

  @NonNull
  public final TextView unBlockItem;

  private BlockUsrItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameBlockItem, @NonNull ImageView photoBlockItem,
      @NonNull TextView unBlockItem) {
    this.rootView = rootView;
    this.nameBlockItem = nameBlockItem;
    this.photoBlockItem = photoBlockItem;
    this.unBlockItem = unBlockItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUsrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUsrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets the parent supply layout params without
    // adding the view. The attach is done by hand below, so a true flag with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.block_usr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUsrItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name_block_item;
      TextView nameBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (nameBlockItem == null) {
        break missingId;
      }

      id = R.id.photo_block_item;
      ImageView photoBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (photoBlockItem == null) {
        break missingId;
      }

      id = R.id.un_block_item;
      TextView unBlockItem = ViewBindings.findChildViewById(rootView, id);
      if (unBlockItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout raises ClassCastException here.
      return new BlockUsrItemLayoutBinding((ConstraintLayout) rootView, nameBlockItem,
          photoBlockItem, unBlockItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
