/*
 * Wraps an inflated album-item layout in an object whose public fields point at its views: a
 * RelativeLayout root, an image, a number over a frame background, and a duration label. The
 * inflate methods build the view tree from R.layout.kit_item_album and pass its root to bind. bind
 * looks up each required child by ID and returns the filled binding, or throws with the first ID
 * it could not find. The private constructor sets every field once.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout gallertItemCantainerLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final FrameLayout tvCheckNumBackground;

  @NonNull
  public final TextView tvVideoDuration;

  private KitItemAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gallertItemCantainerLayout, @NonNull ImageView ivImg,
      @NonNull TextView tvCheckNum, @NonNull FrameLayout tvCheckNumBackground,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.gallertItemCantainerLayout = gallertItemCantainerLayout;
    this.ivImg = ivImg;
    this.tvCheckNum = tvCheckNum;
    this.tvCheckNumBackground = tvCheckNumBackground;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view; with a null parent the inflater drops the root's XML layout params,
    // so whoever adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from that
    // parent. Attaching is then done by hand, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.kit_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemAlbumBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup runs.
      RelativeLayout gallertItemCantainerLayout = (RelativeLayout) rootView;

      id = R.id.iv_img;
      // findChildViewById searches only below the root, so the root's own ID never matches. A null
      // here leaves id set to R.id.iv_img, which the exception then reports.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_check_num_background;
      FrameLayout tvCheckNumBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNumBackground == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new KitItemAlbumBinding((RelativeLayout) rootView, gallertItemCantainerLayout, ivImg,
          tvCheckNum, tvCheckNumBackground, tvVideoDuration);
    }
    // Turns the last ID tried into its resource name; if only tv_video_duration is absent, the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
