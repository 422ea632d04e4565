/*
 * Binds the views of the activity_gallery_picture_preview layout, twenty of them below a
 * ConstraintLayout root, to typed public fields. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be given an existing tree. bind looks up each child by
 * id in the order of the constructor's parameters. It builds the binding only when every lookup
 * finds a view; otherwise it throws an exception naming the first id not found. The fields are
 * final and never reassigned after construction.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.gallery.edit.view.EditMenuExpandView;
import com.qualatec.kit.widget.SelectionListenEditText;

public final class ActivityGalleryPicturePreviewBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; the other twenty fields are all found below
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view bind found with the matching id; none can be null, because bind
   * throws first.
   */
  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clContainerEmoji;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clTopMenu;

  @NonNull
  public final EditMenuExpandView emvEditMenu;

  @NonNull
  public final SelectionListenEditText etComment;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The three WordImageButton fields are declared with the fully qualified type name rather than
   * an import, and the lookups in bind use the same type.
   */
  @NonNull
  public final com.qualatec.widget.WordImageButton ivAddPicture;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivSend;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final CoordinatorLayout memberChooseLayout;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final AppCompatImageView selfDestructImageView;

  @NonNull
  public final AppCompatTextView selfDestructTextView;

  @NonNull
  public final TextView tvClipVideoTimeRange;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final ViewPager2 vpPreviewPager;

  /**
   * Private, so the only way to get an instance is through bind, which passes the twenty views in
   * the same order it looked them up.
   */
  private ActivityGalleryPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clContainerEmoji,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clTopMenu,
      @NonNull EditMenuExpandView emvEditMenu, @NonNull SelectionListenEditText etComment,
      @NonNull FrameLayout fragmentContainer, @NonNull com.qualatec.widget.WordImageButton ivAddPicture,
      @NonNull com.qualatec.widget.WordImageButton ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull com.qualatec.widget.WordImageButton ivSend, @NonNull FrameLayout layoutDelete,
      @NonNull CoordinatorLayout memberChooseLayout, @NonNull RecyclerView rvSelectedList,
      @NonNull AppCompatImageView selfDestructImageView,
      @NonNull AppCompatTextView selfDestructTextView, @NonNull TextView tvClipVideoTimeRange,
      @NonNull TextView tvOriginal, @NonNull ViewPager2 vpPreviewPager) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clContainerEmoji = clContainerEmoji;
    this.clInput = clInput;
    this.clTopMenu = clTopMenu;
    this.emvEditMenu = emvEditMenu;
    this.etComment = etComment;
    this.fragmentContainer = fragmentContainer;
    this.ivAddPicture = ivAddPicture;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivSend = ivSend;
    this.layoutDelete = layoutDelete;
    this.memberChooseLayout = memberChooseLayout;
    this.rvSelectedList = rvSelectedList;
    this.selfDestructImageView = selfDestructImageView;
    this.selfDestructTextView = selfDestructTextView;
    this.tvClipVideoTimeRange = tvClipVideoTimeRange;
    this.tvOriginal = tvOriginal;
    this.vpPreviewPager = vpPreviewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so the returned view is the inflated root. With true, LayoutInflater would
    // return parent, and bind would search the parent's tree and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_gallery_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryPicturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves this labeled block by break and falls through to the throw below;
    // finishing all twenty lookups reaches the return inside.
    missingId: {
      id = R.id.cl_bottom_view;
      // findChildViewById is generic, so assigning its result to a ConstraintLayout local throws
      // ClassCastException if the view with this id has another type; only absence is turned into
      // the break.
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_container_emoji;
      ConstraintLayout clContainerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clContainerEmoji == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_top_menu;
      ConstraintLayout clTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (clTopMenu == null) {
        break missingId;
      }

      id = R.id.emv_edit_menu;
      EditMenuExpandView emvEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (emvEditMenu == null) {
        break missingId;
      }

      id = R.id.et_comment;
      SelectionListenEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_picture;
      com.qualatec.widget.WordImageButton ivAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      com.qualatec.widget.WordImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing only
      // the first is reported. With both iv_send and tv_original absent, the break after iv_send
      // fires and tv_original is never checked.
      id = R.id.iv_send;
      com.qualatec.widget.WordImageButton ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.member_choose_layout;
      CoordinatorLayout memberChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberChooseLayout == null) {
        break missingId;
      }

      id = R.id.rv_selected_list;
      RecyclerView rvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedList == null) {
        break missingId;
      }

      id = R.id.self_destruct_image_view;
      AppCompatImageView selfDestructImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfDestructImageView == null) {
        break missingId;
      }

      id = R.id.self_destruct_text_view;
      AppCompatTextView selfDestructTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfDestructTextView == null) {
        break missingId;
      }

      id = R.id.tv_clip_video_time_range;
      TextView tvClipVideoTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClipVideoTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every field has a view, and the constructor call below
      // cannot receive null.
      id = R.id.vp_preview_pager;
      ViewPager2 vpPreviewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPreviewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the three WordImageButton views, so a swap here would still compile.
      return new ActivityGalleryPicturePreviewBinding((ConstraintLayout) rootView, clBottomView,
          clContainerEmoji, clInput, clTopMenu, emvEditMenu, etComment, fragmentContainer,
          ivAddPicture, ivClose, ivDelete, ivSend, layoutDelete, memberChooseLayout, rvSelectedList,
          selfDestructImageView, selfDestructTextView, tvClipVideoTimeRange, tvOriginal,
          vpPreviewPager);
    }
    // Only reached by a break, so id is the failed lookup; the resource name gives package, type
    // and entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that catch a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
