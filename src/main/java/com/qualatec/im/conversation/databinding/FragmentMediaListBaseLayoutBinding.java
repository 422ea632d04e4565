/*
 * Holds typed references to the six views of fragment_media_list_base_layout: a floating date
 * container, a refresh wrapper with its RecyclerView, and an empty-state group of image and text.
 * inflate makes the tree unattached, optionally adds it to a parent, then calls bind. bind finds
 * each view as a descendant of the root and throws a NullPointerException naming the first id it
 * cannot find. No field refers to the root itself, which is reachable only through getRoot.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMediaListBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloatDateView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvNoData;

  private FragmentMediaListBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloatDateView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull RecyclerView rvMediaList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.clFloatDateView = clFloatDateView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rcRefresh = rcRefresh;
    this.rvMediaList = rvMediaList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaListBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaListBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding always wraps the layout root, since attaching happens only after inflation. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_media_list_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaListBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, clFloatDateView through tvNoData, and the first absent one is the
    // one reported.
    missingId: {
      id = R.id.cl_float_date_view;
      ConstraintLayout clFloatDateView = ViewBindings.findChildViewById(rootView, id);
      if (clFloatDateView == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      // SmartRefreshLayout comes from the scwang refresh library. A different view type under
      // rc_refresh throws ClassCastException here rather than breaking out.
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rv_media_list;
      // The RecyclerView is looked up from the root like the others, not from rcRefresh, so its
      // position in the tree may change without affecting this code.
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is only cast here. A root that is not a ConstraintLayout fails with
      // ClassCastException after every lookup has succeeded.
      return new FragmentMediaListBaseLayoutBinding((ConstraintLayout) rootView, clFloatDateView,
          ivNoData, llNoData, rcRefresh, rvMediaList, tvNoData);
    }
    // For example, with ll_no_data absent, the first two lookups pass, id stays R.id.ll_no_data,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
