/*
 * Gives typed access to the views of a title-bar layout with a RelativeLayout root. The root holds
 * a back, menu, search, share and undo/redo/switch/commit image set, collaborator views including
 * a RecyclerView, a save-to-drive area with a LottieAnimationView, and title and menu texts. bind
 * finds all 19 children by id in one fixed order and throws on the first one absent. Only after
 * all of them are found does it build the binding through the private constructor. The two inflate
 * overloads create the tree and always route through bind, so every path applies the same checks.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.ultradrive.R;

/**
 * A view Binding object class for the layout file bud_fragment_shimo_title.xml.
 */
public final class BudFragmentShimoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, the constructor parameters and the checks in bind all follow the same alphabetical
   * order of ids, which keeps the long argument list aligned.
   */
  @NonNull
  public final LinearLayout collaboratorsLayout;

  @NonNull
  public final RecyclerView collaboratorsList;

  @NonNull
  public final TextView collaboratorsTitle;

  @NonNull
  public final LottieAnimationView driveLottieView;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView imgCommit;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRightItem;

  @NonNull
  public final FrameLayout saveToDriveLayout;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viDriveBtn;

  /**
   * Private, so the only way in is bind after every lookup succeeded; none of the 19 view fields
   * can therefore be null.
   */
  private BudFragmentShimoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout collaboratorsLayout, @NonNull RecyclerView collaboratorsList,
      @NonNull TextView collaboratorsTitle, @NonNull LottieAnimationView driveLottieView,
      @NonNull FrameLayout editLayout, @NonNull FrameLayout flLeft, @NonNull ImageView imgCommit,
      @NonNull ImageView imgRedo, @NonNull ImageView imgSwitch, @NonNull ImageView imgUndo,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShare, @NonNull LinearLayout llRightItem,
      @NonNull FrameLayout saveToDriveLayout, @NonNull TextView tvMenu, @NonNull TextView tvTitle,
      @NonNull ImageView viDriveBtn) {
    this.rootView = rootView;
    this.collaboratorsLayout = collaboratorsLayout;
    this.collaboratorsList = collaboratorsList;
    this.collaboratorsTitle = collaboratorsTitle;
    this.driveLottieView = driveLottieView;
    this.editLayout = editLayout;
    this.flLeft = flLeft;
    this.imgCommit = imgCommit;
    this.imgRedo = imgRedo;
    this.imgSwitch = imgSwitch;
    this.imgUndo = imgUndo;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.llRightItem = llRightItem;
    this.saveToDriveLayout = saveToDriveLayout;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
    this.viDriveBtn = viDriveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not a view found by id.
    return rootView;
  }

  @NonNull
  public static BudFragmentShimoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudFragmentShimoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so addView below attaches exactly once; a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.bud_fragment_shimo_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudFragmentShimoTitleBinding bind(@NonNull View rootView) {
    int id;
    // All 19 lookups sit inside this labeled block; a break jumps straight to the throw, skipping
    // the rest, so only the first absent id in this order is reported.
    missingId: {
      id = R.id.collaborators_layout;
      // findChildViewById returns a generic type, so the class check happens at this assignment; a
      // view with this id but another class throws ClassCastException rather than breaking out.
      LinearLayout collaboratorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsLayout == null) {
        break missingId;
      }

      id = R.id.collaborators_list;
      // Only the reference is kept; this class sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView collaboratorsList = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsList == null) {
        break missingId;
      }

      id = R.id.collaborators_title;
      TextView collaboratorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsTitle == null) {
        break missingId;
      }

      id = R.id.drive_lottie_view;
      LottieAnimationView driveLottieView = ViewBindings.findChildViewById(rootView, id);
      if (driveLottieView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.img_commit;
      ImageView imgCommit = ViewBindings.findChildViewById(rootView, id);
      if (imgCommit == null) {
        break missingId;
      }

      id = R.id.img_redo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      // Checked after img_switch and before iv_back; if both img_undo and iv_back are absent, only
      // img_undo is named in the error.
      id = R.id.img_undo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_right_item;
      LinearLayout llRightItem = ViewBindings.findChildViewById(rootView, id);
      if (llRightItem == null) {
        break missingId;
      }

      id = R.id.save_to_drive_layout;
      FrameLayout saveToDriveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveToDriveLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 19 ids were found.
      id = R.id.vi_drive_btn;
      ImageView viDriveBtn = ViewBindings.findChildViewById(rootView, id);
      if (viDriveBtn == null) {
        break missingId;
      }

      // The root is not looked up, only cast, and a root that is not a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new BudFragmentShimoTitleBinding((RelativeLayout) rootView, collaboratorsLayout,
          collaboratorsList, collaboratorsTitle, driveLottieView, editLayout, flLeft, imgCommit,
          imgRedo, imgSwitch, imgUndo, ivBack, ivMenu, ivSearch, ivShare, llRightItem,
          saveToDriveLayout, tvMenu, tvTitle, viDriveBtn);
    }
    // Example: if tv_menu and tv_title are both absent, id holds R.id.tv_menu and the message
    // names that resource as package:id/tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
