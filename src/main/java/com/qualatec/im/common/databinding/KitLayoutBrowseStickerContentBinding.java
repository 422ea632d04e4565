/*
 * Gives typed access to the kit_layout_browse_sticker_content layout. It has a LinearLayout root
 * holding a search EditText, search and clear icons, a tip image, two type text views, several
 * container layouts, a no-data RelativeLayout and a sticker RecyclerView. Both inflate overloads
 * create the root detached, add it to a parent only when asked, and finish in bind. bind resolves
 * eleven children by ID and reuses the root for layoutBrowseContent. If a child is absent, it
 * throws naming the first missing ID.
 */
package com.qualatec.im.common.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class KitLayoutBrowseStickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivTip;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either field act on one
   * view.
   */
  @NonNull
  public final LinearLayout layoutBrowseContent;

  @NonNull
  public final LinearLayout llSearchRoot;

  @NonNull
  public final LinearLayout llTypeParent;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final TextView tvAllType;

  @NonNull
  public final TextView tvTrendType;

  private KitLayoutBrowseStickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClear,
      @NonNull ImageView ivTip, @NonNull LinearLayout layoutBrowseContent,
      @NonNull LinearLayout llSearchRoot, @NonNull LinearLayout llTypeParent,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSticker, @NonNull TextView tvAllType,
      @NonNull TextView tvTrendType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivTip = ivTip;
    this.layoutBrowseContent = layoutBrowseContent;
    this.llSearchRoot = llSearchRoot;
    this.llTypeParent = llTypeParent;
    this.rlNoData = rlNoData;
    this.rlSearch = rlSearch;
    this.rvSticker = rvSticker;
    this.tvAllType = tvAllType;
    this.tvTrendType = tvTrendType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutBrowseStickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent. The root then has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutBrowseStickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that root is always the layout's own root view,
    // which bind expects. Otherwise the inflater would return the parent when attaching.
    View root = inflater.inflate(R.layout.kit_layout_browse_sticker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutBrowseStickerContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. Of the
    // eleven lookups, only the earliest missing one in this order is reported.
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

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout, and it does so before the
      // later children are searched.
      LinearLayout layoutBrowseContent = (LinearLayout) rootView;

      id = R.id.ll_search_root;
      LinearLayout llSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRoot == null) {
        break missingId;
      }

      id = R.id.ll_type_parent;
      LinearLayout llTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llTypeParent == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.tv_all_type;
      TextView tvAllType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllType == null) {
        break missingId;
      }

      id = R.id.tv_trend_type;
      TextView tvTrendType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendType == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts refer to the same view, so rootView and
      // layoutBrowseContent end up identical.
      return new KitLayoutBrowseStickerContentBinding((LinearLayout) rootView, etSearch, ivSearch,
          ivSearchClear, ivTip, layoutBrowseContent, llSearchRoot, llTypeParent, rlNoData, rlSearch,
          rvSticker, tvAllType, tvTrendType);
    }
    // Converts the int ID into its full resource name for the message. This lets a mismatch
    // between this class and the layout file be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
