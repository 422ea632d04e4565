/*
 * Binds the kit_layout_gif_page layout, a CoordinatorLayout root with a search bar, a RecyclerView
 * of results, cancel and tip texts and an included empty-state layout. bind resolves nine children
 * in order and throws a NullPointerException naming the first missing id. The empty-state child is
 * not stored as a raw view: the view found under layout_empty is passed to
 * KitLayoutNoGifBinding.bind, and that nested binding becomes layoutEmpty, so its inner views are
 * reached through it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutGifPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final KitLayoutNoGifBinding layoutEmpty;

  @NonNull
  public final LinearLayout llSearchRoot;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvGif;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchTip;

  private KitLayoutGifPageBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClear,
      @NonNull KitLayoutNoGifBinding layoutEmpty, @NonNull LinearLayout llSearchRoot,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvGif, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.layoutEmpty = layoutEmpty;
    this.llSearchRoot = llSearchRoot;
    this.rlSearch = rlSearch;
    this.rvGif = rvGif;
    this.tvCancel = tvCancel;
    this.tvSearchTip = tvSearchTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutGifPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutGifPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is attached by addView below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.kit_layout_gif_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutGifPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id in it for the message
    // after the block.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception escapes
      // before ll_search_root, rl_search, rv_gif, tv_cancel and tv_search_tip are checked.
      KitLayoutNoGifBinding binding_layoutEmpty = KitLayoutNoGifBinding.bind(layoutEmpty);

      id = R.id.ll_search_root;
      LinearLayout llSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRoot == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_gif;
      RecyclerView rvGif = ViewBindings.findChildViewById(rootView, id);
      if (rvGif == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // The root is cast only at construction; a root that is not a CoordinatorLayout passes every
      // lookup and then throws ClassCastException.
      return new KitLayoutGifPageBinding((CoordinatorLayout) rootView, etSearch, ivSearch,
          ivSearchClear, binding_layoutEmpty, llSearchRoot, rlSearch, rvGif, tvCancel, tvSearchTip);
    }
    // Reached only by a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
