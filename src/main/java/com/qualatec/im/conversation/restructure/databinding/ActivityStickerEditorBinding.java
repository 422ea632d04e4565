/*
 * Holds typed references to the eighteen child views of the sticker editor layout plus its
 * RelativeLayout root. These cover the mode radio group, the colour group, the undo, text and
 * add-image buttons, the clip option labels, the content view with its two background views, and
 * the title bar actions. Inflation and binding follow one path: both inflate methods call bind.
 * bind resolves every id in a fixed order and constructs the holder only if none is missing, so
 * code holding an instance can use any field without null checks. The fields are final and public,
 * while the root is reached only through getRoot.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvelix.imageeditlibrary.editimage2.view.IMGColorGroup;
import com.alvelix.imageeditlibrary.editimage2.view.IMGColorRadio;
import com.qualatec.im.conversation.emoticon.sticker.editor.view.StickerEditView;
import com.qualatec.im.conversation.restructure.R;

public final class ActivityStickerEditorBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewSwitcher bottomContain;

  @NonNull
  public final ImageButton btnAddImg;

  @NonNull
  public final ImageButton btnText;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crRed;

  @NonNull
  public final HorizontalScrollView layoutOpSub;

  @NonNull
  public final RadioButton rbDoodle;

  @NonNull
  public final RadioGroup rgModes;

  @NonNull
  public final TextView stickerAutoClip;

  @NonNull
  public final StickerEditView stickerContent;

  /**
   * Declared as a plain View, so any view type carrying this id is accepted; the same holds for
   * stickerContentBgTwo.
   */
  @NonNull
  public final View stickerContentBgOne;

  @NonNull
  public final View stickerContentBgTwo;

  @NonNull
  public final ImageView stickerEditCancelButton;

  @NonNull
  public final TextView stickerEditNextButton;

  @NonNull
  public final TextView stickerEditTitle;

  @NonNull
  public final TextView stickerManualClip;

  @NonNull
  public final TextView stickerNormalClip;

  /**
   * Private constructor; callers obtain instances only via bind, which supplies all nineteen
   * references after checking each for null.
   */
  private ActivityStickerEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewSwitcher bottomContain, @NonNull ImageButton btnAddImg,
      @NonNull ImageButton btnText, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crRed,
      @NonNull HorizontalScrollView layoutOpSub, @NonNull RadioButton rbDoodle,
      @NonNull RadioGroup rgModes, @NonNull TextView stickerAutoClip,
      @NonNull StickerEditView stickerContent, @NonNull View stickerContentBgOne,
      @NonNull View stickerContentBgTwo, @NonNull ImageView stickerEditCancelButton,
      @NonNull TextView stickerEditNextButton, @NonNull TextView stickerEditTitle,
      @NonNull TextView stickerManualClip, @NonNull TextView stickerNormalClip) {
    this.rootView = rootView;
    this.bottomContain = bottomContain;
    this.btnAddImg = btnAddImg;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.crRed = crRed;
    this.layoutOpSub = layoutOpSub;
    this.rbDoodle = rbDoodle;
    this.rgModes = rgModes;
    this.stickerAutoClip = stickerAutoClip;
    this.stickerContent = stickerContent;
    this.stickerContentBgOne = stickerContentBgOne;
    this.stickerContentBgTwo = stickerContentBgTwo;
    this.stickerEditCancelButton = stickerEditCancelButton;
    this.stickerEditNextButton = stickerEditNextButton;
    this.stickerEditTitle = stickerEditTitle;
    this.stickerManualClip = stickerManualClip;
    this.stickerNormalClip = stickerNormalClip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent and attach false, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done by addView below, and only after
    // inflation succeeds. A true attachToParent with a null parent fails with NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_sticker_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerEditorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below can report exactly which view was
    // absent.
    int id;
    // Each step stores the id, looks up the view and breaks on null. The order of these steps
    // decides which id is reported when several are missing. For example, if both btn_text and
    // sticker_edit_title are absent, the loop stops at btn_text and the message names that id.
    missingId: {
      id = R.id.bottom_contain;
      // findChildViewById returns null when no matching child is found, and that null is what
      // triggers the break. A view found with the id but of another class fails the implicit cast
      // with ClassCastException instead.
      ViewSwitcher bottomContain = ViewBindings.findChildViewById(rootView, id);
      if (bottomContain == null) {
        break missingId;
      }

      id = R.id.btn_add_img;
      ImageButton btnAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImg == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      // The colour group and the single colour radio below it are custom view classes; the layout
      // must declare these exact types (or subclasses) under these ids.
      IMGColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_red;
      IMGColorRadio crRed = ViewBindings.findChildViewById(rootView, id);
      if (crRed == null) {
        break missingId;
      }

      id = R.id.layout_op_sub;
      HorizontalScrollView layoutOpSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpSub == null) {
        break missingId;
      }

      id = R.id.rb_doodle;
      RadioButton rbDoodle = ViewBindings.findChildViewById(rootView, id);
      if (rbDoodle == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      // Radio group and radio button are checked separately, so a layout that keeps the group but
      // drops the doodle button still fails binding.
      RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
      if (rgModes == null) {
        break missingId;
      }

      id = R.id.sticker_auto_clip;
      TextView stickerAutoClip = ViewBindings.findChildViewById(rootView, id);
      if (stickerAutoClip == null) {
        break missingId;
      }

      id = R.id.sticker_content;
      // The custom editing view is required like every other child; there is no optional view in
      // this layout, so no lookup is allowed to be null.
      StickerEditView stickerContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerContent == null) {
        break missingId;
      }

      id = R.id.sticker_content_bg_one;
      View stickerContentBgOne = ViewBindings.findChildViewById(rootView, id);
      if (stickerContentBgOne == null) {
        break missingId;
      }

      id = R.id.sticker_content_bg_two;
      View stickerContentBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (stickerContentBgTwo == null) {
        break missingId;
      }

      id = R.id.sticker_edit_cancel_button;
      ImageView stickerEditCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditCancelButton == null) {
        break missingId;
      }

      id = R.id.sticker_edit_next_button;
      TextView stickerEditNextButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditNextButton == null) {
        break missingId;
      }

      id = R.id.sticker_edit_title;
      TextView stickerEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditTitle == null) {
        break missingId;
      }

      id = R.id.sticker_manual_clip;
      TextView stickerManualClip = ViewBindings.findChildViewById(rootView, id);
      if (stickerManualClip == null) {
        break missingId;
      }

      id = R.id.sticker_normal_clip;
      TextView stickerNormalClip = ViewBindings.findChildViewById(rootView, id);
      if (stickerNormalClip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast requires the bound view to
      // be a RelativeLayout, matching getRoot's return type.
      return new ActivityStickerEditorBinding((RelativeLayout) rootView, bottomContain, btnAddImg,
          btnText, btnUndo, cgColors, crRed, layoutOpSub, rbDoodle, rgModes, stickerAutoClip,
          stickerContent, stickerContentBgOne, stickerContentBgTwo, stickerEditCancelButton,
          stickerEditNextButton, stickerEditTitle, stickerManualClip, stickerNormalClip);
    }
    // id still holds the id of the lookup that broke out, which is resolved to its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
