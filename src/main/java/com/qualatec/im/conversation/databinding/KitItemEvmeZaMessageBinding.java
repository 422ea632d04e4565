/*
 * Binds the kit_item_cluster_media_message layout, a RelativeLayout root with eight required
 * views, among them a GridView and an ImgVideoLoadStateView. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent if asked, and then call bind; bind can also be
 * given an existing root. bind looks up the views by id below the root in a fixed order. The first
 * missing view stops the search and is named in a NullPointerException; otherwise all eight views
 * and the root are kept in final fields.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;

public final class KitItemEvmeZaMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clusterIndicator;

  /**
   * Found by id below the root, so it is always a different RelativeLayout from the root.
   */
  @NonNull
  public final RelativeLayout downloadInfo;

  /**
   * The binding only holds the GridView; the grid's adapter and contents are not set here.
   */
  @NonNull
  public final GridView gvThumbList;

  @NonNull
  public final ImageView ivDownloadArrow;

  @NonNull
  public final ImgVideoLoadStateView ivlStateView;

  @NonNull
  public final ImageView rcClusterMask;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSize;

  private KitItemEvmeZaMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clusterIndicator, @NonNull RelativeLayout downloadInfo,
      @NonNull GridView gvThumbList, @NonNull ImageView ivDownloadArrow,
      @NonNull ImgVideoLoadStateView ivlStateView, @NonNull ImageView rcClusterMask,
      @NonNull TextView tvCount, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clusterIndicator = clusterIndicator;
    this.downloadInfo = downloadInfo;
    this.gvThumbList = gvThumbList;
    this.ivDownloadArrow = ivDownloadArrow;
    this.ivlStateView = ivlStateView;
    this.rcClusterMask = rcClusterMask;
    this.tvCount = tvCount;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitItemEvmeZaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitItemEvmeZaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_item_cluster_media_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitItemEvmeZaMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.cluster_indicator;
      TextView clusterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clusterIndicator == null) {
        break missingId;
      }

      id = R.id.download_info;
      RelativeLayout downloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadInfo == null) {
        break missingId;
      }

      id = R.id.gv_thumb_list;
      GridView gvThumbList = ViewBindings.findChildViewById(rootView, id);
      if (gvThumbList == null) {
        break missingId;
      }

      id = R.id.iv_download_arrow;
      ImageView ivDownloadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadArrow == null) {
        break missingId;
      }

      id = R.id.ivl_state_view;
      // The generic lookup is checked at this assignment, so a view with this id of another type
      // throws a ClassCastException rather than counting as missing.
      ImgVideoLoadStateView ivlStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivlStateView == null) {
        break missingId;
      }

      id = R.id.rc_cluster_mask;
      ImageView rcClusterMask = ViewBindings.findChildViewById(rootView, id);
      if (rcClusterMask == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Three TextViews and two ImageViews share types, so only the argument order keeps
      // clusterIndicator, tvCount and tvSize apart, and ivDownloadArrow apart from rcClusterMask;
      // a root that is not a RelativeLayout throws a ClassCastException here.
      return new KitItemEvmeZaMessageBinding((RelativeLayout) rootView, clusterIndicator,
          downloadInfo, gvThumbList, ivDownloadArrow, ivlStateView, rcClusterMask, tvCount, tvSize);
    }
    // id is the first failed lookup; for example, if the first five views exist but
    // rc_cluster_mask does not, the message names rc_cluster_mask and tv_count and tv_size are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
