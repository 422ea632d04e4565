/*
 * Typed view binding for the activity_share_in_layout resource: it inflates or adopts a view tree,
 * resolves twelve child views by id and keeps them as final fields beside the ConstraintLayout
 * root. Both inflate overloads funnel into bind, which either returns a fully populated binding or
 * throws, so a constructed instance never holds a missing view. The class only looks views up and
 * stores them; listeners and content are set by whoever holds the binding.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.common.R;
import com.qualatec.lib.ui.statusbar.StatusBarStanceView;

public final class ActivityShareInLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivShareToChat;

  @NonNull
  public final ImageView ivShareToSelf;

  @NonNull
  public final ConstraintLayout layoutPreviewShareInRes;

  @NonNull
  public final ConstraintLayout layoutShareToChat;

  @NonNull
  public final ConstraintLayout layoutShareToSelf;

  @NonNull
  public final LinearLayout llShareResIndicator;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final ViewPager2 shareResVp;

  @NonNull
  public final StatusBarStanceView stateBar;

  @NonNull
  public final TextView tvShareInBackBtn;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument.
   */
  private ActivityShareInLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivShareToChat,
      @NonNull ImageView ivShareToSelf, @NonNull ConstraintLayout layoutPreviewShareInRes,
      @NonNull ConstraintLayout layoutShareToChat, @NonNull ConstraintLayout layoutShareToSelf,
      @NonNull LinearLayout llShareResIndicator, @NonNull RelativeLayout rlActionBar,
      @NonNull ViewPager2 shareResVp, @NonNull StatusBarStanceView stateBar,
      @NonNull TextView tvShareInBackBtn, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivShareToChat = ivShareToChat;
    this.ivShareToSelf = ivShareToSelf;
    this.layoutPreviewShareInRes = layoutPreviewShareInRes;
    this.layoutShareToChat = layoutShareToChat;
    this.layoutShareToSelf = layoutShareToSelf;
    this.llShareResIndicator = llShareResIndicator;
    this.rlActionBar = rlActionBar;
    this.shareResVp = shareResVp;
    this.stateBar = stateBar;
    this.tvShareInBackBtn = tvShareInBackBtn;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than
    // parent; attaching is done by hand below, so bind always gets this layout's root while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_share_in_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found; the checks run in field order and stop at the
    // first miss.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_share_to_chat;
      ImageView ivShareToChat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToChat == null) {
        break missingId;
      }

      id = R.id.iv_share_to_self;
      ImageView ivShareToSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToSelf == null) {
        break missingId;
      }

      id = R.id.layout_preview_share_in_res;
      ConstraintLayout layoutPreviewShareInRes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewShareInRes == null) {
        break missingId;
      }

      id = R.id.layout_share_to_chat;
      ConstraintLayout layoutShareToChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToChat == null) {
        break missingId;
      }

      id = R.id.layout_share_to_self;
      ConstraintLayout layoutShareToSelf = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToSelf == null) {
        break missingId;
      }

      id = R.id.ll_share_res_indicator;
      LinearLayout llShareResIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llShareResIndicator == null) {
        break missingId;
      }

      id = R.id.rl_action_bar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.share_res_vp;
      ViewPager2 shareResVp = ViewBindings.findChildViewById(rootView, id);
      if (shareResVp == null) {
        break missingId;
      }

      id = R.id.state_bar;
      StatusBarStanceView stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.tv_share_in_back_btn;
      TextView tvShareInBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityShareInLayoutBinding((ConstraintLayout) rootView, imageView2,
          ivShareToChat, ivShareToSelf, layoutPreviewShareInRes, layoutShareToChat,
          layoutShareToSelf, llShareResIndicator, rlActionBar, shareResVp, stateBar,
          tvShareInBackBtn, tvShareTitle);
    }
    // Turns the failing integer id into its resource name so the message names the view; a missing
    // tv_share_title, for example, gives a name ending in id/tv_share_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a required id fail at bind time
    // rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
