/*
 * Binds the full sticker search dialog layout, a LinearLayout with a search bar, result list,
 * no-data panel and cancel text, to typed fields. The inflate overloads inflate
 * R.layout.kit_layout_sticker_search_all_dialog and pass the root to bind. bind finds nine views
 * below the root by id in field order and constructs the binding only if all exist. The first id
 * not found ends binding with a NullPointerException that names it. Every public field is
 * therefore non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutStickerSearchAllDialogBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout only when the binding is constructed, after all children have
   * been found.
   */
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
   * This is looked up among the root's descendants, so it is a different view from the root even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llSearchRoot;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Required like the other views. A layout without rv_sticker cannot be bound at all, even if the
   * list would never be shown.
   */
  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after every child reference has been found.
   */
  private KitLayoutStickerSearchAllDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClear,
      @NonNull ImageView ivTip, @NonNull LinearLayout llSearchRoot,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvSticker, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivTip = ivTip;
    this.llSearchRoot = llSearchRoot;
    this.rlNoData = rlNoData;
    this.rlSearch = rlSearch;
    this.rvSticker = rvSticker;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutStickerSearchAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutStickerSearchAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the add below needs a non-null
    // parent or it fails.
    View root = inflater.inflate(R.layout.kit_layout_sticker_search_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutStickerSearchAllDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view. For example, if only tv_cancel is absent, all eight earlier lookups pass and the
    // exception names tv_cancel.
    missingId: {
      id = R.id.et_search;
      // The result type is taken from the variable, so a view of another class under et_search
      // throws ClassCastException rather than reaching the null check.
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

      id = R.id.ll_search_root;
      LinearLayout llSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRoot == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast happens here, so a root of another class fails only after every child has
      // been found.
      return new KitLayoutStickerSearchAllDialogBinding((LinearLayout) rootView, etSearch, ivSearch,
          ivSearchClear, ivTip, llSearchRoot, rlNoData, rlSearch, rvSticker, tvCancel);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
