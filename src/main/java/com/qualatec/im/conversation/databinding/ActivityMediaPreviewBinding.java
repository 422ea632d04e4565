/*
 * Inflates the activity_media_preview layout and collects its views into one object whose public
 * final fields give callers direct access without repeated lookups. Both inflate methods hand the
 * new view tree to bind, which can also be called on a tree inflated elsewhere. bind looks up each
 * required id in turn and calls the private constructor only once every one is found. A missing
 * view ends binding with a NullPointerException naming the first absent id, so a layout edit that
 * drops or renames one of these ids fails at bind time rather than at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SnapProgressView;
import com.qualatec.kit.widget.CircularProgressView;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast requires the layout's top-level element to be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDeleteMessageFile;

  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final FrameLayout driveLayout;

  @NonNull
  public final LottieAnimationView driveLottieView;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final ImageView ivPageForward;

  @NonNull
  public final ImageView ivPageMore;

  @NonNull
  public final LottieAnimationView ivSnapMessage;

  @NonNull
  public final SnapProgressView ivSnapMessageProgress;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final ConstraintLayout layoutPreviewMenu;

  @NonNull
  public final ConstraintLayout layoutPreviewTop;

  @NonNull
  public final View previewBg;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout snapMessageProgressContainer;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSenderTime;

  @NonNull
  public final TextView tvSnapMessageOpenedTip;

  @NonNull
  public final ConstraintLayout tvSnapMessageOpenedTipContainer;

  @NonNull
  public final TextView tvSnapMessageTitle;

  @NonNull
  public final ImageView viDriveBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * it against null.
   */
  private ActivityMediaPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDeleteMessageFile, @NonNull CircularProgressView circleProgress,
      @NonNull FrameLayout driveLayout, @NonNull LottieAnimationView driveLottieView,
      @NonNull ImageView ivPageClose, @NonNull ImageView ivPageForward,
      @NonNull ImageView ivPageMore, @NonNull LottieAnimationView ivSnapMessage,
      @NonNull SnapProgressView ivSnapMessageProgress, @NonNull LottieAnimationView lavLoading,
      @NonNull ConstraintLayout layoutPreviewMenu, @NonNull ConstraintLayout layoutPreviewTop,
      @NonNull View previewBg, @NonNull RelativeLayout relativeLayout,
      @NonNull ConstraintLayout snapMessageProgressContainer, @NonNull TextView tvSenderName,
      @NonNull TextView tvSenderTime, @NonNull TextView tvSnapMessageOpenedTip,
      @NonNull ConstraintLayout tvSnapMessageOpenedTipContainer,
      @NonNull TextView tvSnapMessageTitle, @NonNull ImageView viDriveBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDeleteMessageFile = btnDeleteMessageFile;
    this.circleProgress = circleProgress;
    this.driveLayout = driveLayout;
    this.driveLottieView = driveLottieView;
    this.ivPageClose = ivPageClose;
    this.ivPageForward = ivPageForward;
    this.ivPageMore = ivPageMore;
    this.ivSnapMessage = ivSnapMessage;
    this.ivSnapMessageProgress = ivSnapMessageProgress;
    this.lavLoading = lavLoading;
    this.layoutPreviewMenu = layoutPreviewMenu;
    this.layoutPreviewTop = layoutPreviewTop;
    this.previewBg = previewBg;
    this.relativeLayout = relativeLayout;
    this.snapMessageProgressContainer = snapMessageProgressContainer;
    this.tvSenderName = tvSenderName;
    this.tvSenderTime = tvSenderTime;
    this.tvSnapMessageOpenedTip = tvSnapMessageOpenedTip;
    this.tvSnapMessageOpenedTipContainer = tvSnapMessageOpenedTipContainer;
    this.tvSnapMessageTitle = tvSnapMessageTitle;
    this.viDriveBtn = viDriveBtn;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is left detached and gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params that suit the
    // parent's type without attaching the view; attaching, when asked for, is done by the next
    // step instead.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a failed lookup it names
    // exactly which view was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below and skips the
    // constructor call; the only normal exit is the return at its end.
    missingId: {
      id = R.id.btnDeleteMessageFile;
      // findChildViewById searches only the descendants of rootView, not the root itself, and
      // returns null when none has the id. The result is cast to the declared type, so a view of
      // the wrong class under this id throws ClassCastException instead of breaking out.
      ImageView btnDeleteMessageFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMessageFile == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.drive_layout;
      FrameLayout driveLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveLayout == null) {
        break missingId;
      }

      id = R.id.drive_lottie_view;
      LottieAnimationView driveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (driveLottieView == null) {
        break missingId;
      }

      id = R.id.iv_page_close;
      ImageView ivPageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPageClose == null) {
        break missingId;
      }

      id = R.id.iv_page_forward;
      ImageView ivPageForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPageForward == null) {
        break missingId;
      }

      id = R.id.iv_page_more;
      ImageView ivPageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPageMore == null) {
        break missingId;
      }

      id = R.id.iv_snap_message;
      LottieAnimationView ivSnapMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapMessage == null) {
        break missingId;
      }

      id = R.id.iv_snap_message_progress;
      SnapProgressView ivSnapMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapMessageProgress == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.layout_preview_menu;
      ConstraintLayout layoutPreviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewMenu == null) {
        break missingId;
      }

      id = R.id.layout_preview_top;
      ConstraintLayout layoutPreviewTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewTop == null) {
        break missingId;
      }

      id = R.id.preview_bg;
      View previewBg = ViewBindings.findChildViewById(rootView, id);
      if (previewBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById never matches
      // rootView itself; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.snap_message_progress_container;
      ConstraintLayout snapMessageProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapMessageProgressContainer == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_sender_time;
      TextView tvSenderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderTime == null) {
        break missingId;
      }

      id = R.id.tv_snap_message_opened_tip;
      TextView tvSnapMessageOpenedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapMessageOpenedTip == null) {
        break missingId;
      }

      id = R.id.tv_snap_message_opened_tip_container;
      ConstraintLayout tvSnapMessageOpenedTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapMessageOpenedTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_snap_message_title;
      TextView tvSnapMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapMessageTitle == null) {
        break missingId;
      }

      id = R.id.vi_drive_btn;
      ImageView viDriveBtn = ViewBindings.findChildViewById(rootView, id);
      if (viDriveBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what allows every field
      // to be declared @NonNull.
      return new ActivityMediaPreviewBinding((RelativeLayout) rootView, btnDeleteMessageFile,
          circleProgress, driveLayout, driveLottieView, ivPageClose, ivPageForward, ivPageMore,
          ivSnapMessage, ivSnapMessageProgress, lavLoading, layoutPreviewMenu, layoutPreviewTop,
          previewBg, relativeLayout, snapMessageProgressContainer, tvSenderName, tvSenderTime,
          tvSnapMessageOpenedTip, tvSnapMessageOpenedTipContainer, tvSnapMessageTitle, viDriveBtn,
          viewPager);
    }
    // Turns the failing id into its full resource name. For example, if iv_page_close were the
    // first missing view, with the four earlier checks having passed, the name would end in
    // id/iv_page_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so when several views are missing, only the first one in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
