/*
 * Binds the storage-management screen layout to typed view references so callers can use fields
 * instead of repeated id lookups. Either inflate overload inflates
 * R.layout.activity_storage_manage and passes the result to bind. bind looks up all 37 child views
 * by id in a fixed order and constructs the binding only when every one is found. The first
 * missing id stops the lookup and becomes a NullPointerException naming that resource. The
 * resulting object holds no state beyond these final view references, and getRoot returns the
 * LinearLayout it was bound from.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.im.storage.ui.widget.StorageMessageItemView;
import com.qualatec.widget.shimmer.ShimmerImageView;
import com.qualatec.widget.skeletonview.SkeletonView;

/**
 * The constructor is private and is called only from bind, and inflate also goes through bind, so
 * every instance has passed the full lookup.
 */
public final class ActivityStorageManageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind was called with, after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View arrowLargeFiles;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnClearCache;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerProgress;

  /**
   * Four StorageMessageItemView slots, imgLargeFile1 through imgLargeFile4, are bound as separate
   * fields; a layout lacking any one of these ids fails in bind.
   */
  @NonNull
  public final StorageMessageItemView imgLargeFile1;

  @NonNull
  public final StorageMessageItemView imgLargeFile2;

  @NonNull
  public final StorageMessageItemView imgLargeFile3;

  @NonNull
  public final StorageMessageItemView imgLargeFile4;

  @NonNull
  public final View largeFilesMask;

  /**
   * Despite its name this field is a ConstraintLayout, so code using it has a container and none
   * of the progress methods of a ProgressBar.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final SkeletonView skeletonChats;

  @NonNull
  public final ShimmerImageView skeletonLargeFiles;

  @NonNull
  public final TextView tvBeemData;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheTips;

  @NonNull
  public final TextView tvCacheTitle;

  @NonNull
  public final TextView tvChats;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLargeFiles;

  @NonNull
  public final TextView tvLargeFilesTotal;

  @NonNull
  public final TextView tvNoChats;

  @NonNull
  public final TextView tvNoLargeFiles;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOthersData;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedTip;

  @NonNull
  public final TextView tvUsedTitle;

  @NonNull
  public final View viewCircle1;

  @NonNull
  public final View viewCircle2;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewSecondaryProgress;

  /**
   * Only stores the references; every argument is non-null because bind calls this solely after
   * all 37 lookups have returned a view.
   */
  private ActivityStorageManageBinding(@NonNull LinearLayout rootView, @NonNull View arrowLargeFiles,
      @NonNull ImageView btnBack, @NonNull Button btnClearCache, @NonNull ImageView btnSearch,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerProgress, @NonNull StorageMessageItemView imgLargeFile1,
      @NonNull StorageMessageItemView imgLargeFile2, @NonNull StorageMessageItemView imgLargeFile3,
      @NonNull StorageMessageItemView imgLargeFile4, @NonNull View largeFilesMask,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView rvConversations,
      @NonNull SkeletonView skeletonChats, @NonNull ShimmerImageView skeletonLargeFiles,
      @NonNull TextView tvBeemData, @NonNull TextView tvCache, @NonNull TextView tvCacheTips,
      @NonNull TextView tvCacheTitle, @NonNull TextView tvChats, @NonNull TextView tvFree,
      @NonNull TextView tvLargeFiles, @NonNull TextView tvLargeFilesTotal,
      @NonNull TextView tvNoChats, @NonNull TextView tvNoLargeFiles, @NonNull TextView tvOther,
      @NonNull TextView tvOthersData, @NonNull TextView tvReview, @NonNull TextView tvUsed,
      @NonNull TextView tvUsedTip, @NonNull TextView tvUsedTitle, @NonNull View viewCircle1,
      @NonNull View viewCircle2, @NonNull View viewProgress,
      @NonNull View viewSecondaryProgress) {
    this.rootView = rootView;
    this.arrowLargeFiles = arrowLargeFiles;
    this.btnBack = btnBack;
    this.btnClearCache = btnClearCache;
    this.btnSearch = btnSearch;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerProgress = dividerProgress;
    this.imgLargeFile1 = imgLargeFile1;
    this.imgLargeFile2 = imgLargeFile2;
    this.imgLargeFile3 = imgLargeFile3;
    this.imgLargeFile4 = imgLargeFile4;
    this.largeFilesMask = largeFilesMask;
    this.progressBar = progressBar;
    this.rvConversations = rvConversations;
    this.skeletonChats = skeletonChats;
    this.skeletonLargeFiles = skeletonLargeFiles;
    this.tvBeemData = tvBeemData;
    this.tvCache = tvCache;
    this.tvCacheTips = tvCacheTips;
    this.tvCacheTitle = tvCacheTitle;
    this.tvChats = tvChats;
    this.tvFree = tvFree;
    this.tvLargeFiles = tvLargeFiles;
    this.tvLargeFilesTotal = tvLargeFilesTotal;
    this.tvNoChats = tvNoChats;
    this.tvNoLargeFiles = tvNoLargeFiles;
    this.tvOther = tvOther;
    this.tvOthersData = tvOthersData;
    this.tvReview = tvReview;
    this.tvUsed = tvUsed;
    this.tvUsedTip = tvUsedTip;
    this.tvUsedTitle = tvUsedTitle;
    this.viewCircle1 = viewCircle1;
    this.viewCircle2 = viewCircle2;
    this.viewProgress = viewProgress;
    this.viewSecondaryProgress = viewSecondaryProgress;
  }

  /**
   * Returns the same root on every call; when inflate was told not to attach, this is the view the
   * caller must place in a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller decides where it goes.
   */
  @NonNull
  public static ActivityStorageManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is a precondition on parent: when it is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityStorageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets LayoutInflater build the root's layout params
    // from parent without attaching it; attaching is done by hand below only when requested.
    View root = inflater.inflate(R.layout.activity_storage_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind propagates from here, and when attachToParent was true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as it is a LinearLayout holding all the ids
   * below; a root of another class passes every lookup and then fails with ClassCastException at
   * construction.
   */
  @NonNull
  public static ActivityStorageManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so at any break the variable names exactly
    // the view not found. This order decides which id is reported when several are missing: if
    // both btnBack and tvFree are absent, btnBack is reported.
    missingId: {
      id = R.id.arrowLargeFiles;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of an unrelated class under this id throws ClassCastException here
      // rather than breaking out of the block.
      View arrowLargeFiles = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below the root carries this id; breaking skips every later
      // lookup and the constructor.
      if (arrowLargeFiles == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearCache;
      Button btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerProgress;
      View dividerProgress = ViewBindings.findChildViewById(rootView, id);
      if (dividerProgress == null) {
        break missingId;
      }

      id = R.id.imgLargeFile1;
      StorageMessageItemView imgLargeFile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeFile1 == null) {
        break missingId;
      }

      id = R.id.imgLargeFile2;
      StorageMessageItemView imgLargeFile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeFile2 == null) {
        break missingId;
      }

      id = R.id.imgLargeFile3;
      StorageMessageItemView imgLargeFile3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeFile3 == null) {
        break missingId;
      }

      id = R.id.imgLargeFile4;
      StorageMessageItemView imgLargeFile4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeFile4 == null) {
        break missingId;
      }

      id = R.id.largeFilesMask;
      View largeFilesMask = ViewBindings.findChildViewById(rootView, id);
      if (largeFilesMask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.skeletonChats;
      SkeletonView skeletonChats = ViewBindings.findChildViewById(rootView, id);
      if (skeletonChats == null) {
        break missingId;
      }

      id = R.id.skeletonLargeFiles;
      ShimmerImageView skeletonLargeFiles = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLargeFiles == null) {
        break missingId;
      }

      id = R.id.tvBeemData;
      TextView tvBeemData = ViewBindings.findChildViewById(rootView, id);
      if (tvBeemData == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvCacheTips;
      TextView tvCacheTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTips == null) {
        break missingId;
      }

      id = R.id.tvCacheTitle;
      TextView tvCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      id = R.id.tvChats;
      TextView tvChats = ViewBindings.findChildViewById(rootView, id);
      if (tvChats == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvLargeFiles;
      TextView tvLargeFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeFiles == null) {
        break missingId;
      }

      id = R.id.tvLargeFilesTotal;
      TextView tvLargeFilesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeFilesTotal == null) {
        break missingId;
      }

      id = R.id.tvNoChats;
      TextView tvNoChats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChats == null) {
        break missingId;
      }

      id = R.id.tvNoLargeFiles;
      TextView tvNoLargeFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLargeFiles == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOthersData;
      TextView tvOthersData = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersData == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvUsedTip;
      TextView tvUsedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTip == null) {
        break missingId;
      }

      id = R.id.tvUsedTitle;
      TextView tvUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTitle == null) {
        break missingId;
      }

      id = R.id.viewCircle1;
      View viewCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle1 == null) {
        break missingId;
      }

      id = R.id.viewCircle2;
      View viewCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle2 == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 37 views were found.
      id = R.id.viewSecondaryProgress;
      View viewSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondaryProgress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since many share the type
      // View or TextView and a swap would still compile.
      return new ActivityStorageManageBinding((LinearLayout) rootView, arrowLargeFiles, btnBack,
          btnClearCache, btnSearch, divider1, divider2, divider3, dividerProgress, imgLargeFile1,
          imgLargeFile2, imgLargeFile3, imgLargeFile4, largeFilesMask, progressBar, rvConversations,
          skeletonChats, skeletonLargeFiles, tvBeemData, tvCache, tvCacheTips, tvCacheTitle, tvChats,
          tvFree, tvLargeFiles, tvLargeFilesTotal, tvNoChats, tvNoLargeFiles, tvOther,
          tvOthersData, tvReview, tvUsed, tvUsedTip, tvUsedTitle, viewCircle1, viewCircle2,
          viewProgress, viewSecondaryProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into a string of the form
    // package:id/name; for example, a layout that has every earlier id but lacks tvCacheTips
    // reports a name ending in id/tvCacheTips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
