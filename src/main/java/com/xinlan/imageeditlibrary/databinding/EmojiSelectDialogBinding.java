/*
 * Binds the views of the emoji_select_dialog layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks up every required child by ID and
 * passes them all to the private constructor. An instance holds nothing beyond these references,
 * and none of them changes after construction.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class EmojiSelectDialogBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to RelativeLayout, so a tree with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btDialogCancle;

  @NonNull
  public final GridView emojiList;

  @NonNull
  public final ImageView emojiType1;

  @NonNull
  public final ImageView emojiType2;

  @NonNull
  public final ImageView emojiType3;

  @NonNull
  public final ImageView emojiType4;

  @NonNull
  public final ImageView emojiType5;

  @NonNull
  public final ImageView emojiType6;

  @NonNull
  public final ImageView emojiType7;

  @NonNull
  public final ImageView emojiType8;

  @NonNull
  public final LinearLayout flipper;

  @NonNull
  public final ImageView ivEmojiSign;

  @NonNull
  public final RelativeLayout layoutGridList;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private EmojiSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btDialogCancle, @NonNull GridView emojiList,
      @NonNull ImageView emojiType1, @NonNull ImageView emojiType2, @NonNull ImageView emojiType3,
      @NonNull ImageView emojiType4, @NonNull ImageView emojiType5, @NonNull ImageView emojiType6,
      @NonNull ImageView emojiType7, @NonNull ImageView emojiType8, @NonNull LinearLayout flipper,
      @NonNull ImageView ivEmojiSign, @NonNull RelativeLayout layoutGridList,
      @NonNull RelativeLayout rlTitleLayout) {
    this.rootView = rootView;
    this.btDialogCancle = btDialogCancle;
    this.emojiList = emojiList;
    this.emojiType1 = emojiType1;
    this.emojiType2 = emojiType2;
    this.emojiType3 = emojiType3;
    this.emojiType4 = emojiType4;
    this.emojiType5 = emojiType5;
    this.emojiType6 = emojiType6;
    this.emojiType7 = emojiType7;
    this.emojiType8 = emojiType8;
    this.flipper = flipper;
    this.ivEmojiSign = ivEmojiSign;
    this.layoutGridList = layoutGridList;
    this.rlTitleLayout = rlTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, which callers attach to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static EmojiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root rather than the
    // parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.emoji_select_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout's top view; passing true with a null
      // parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSelectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block. The later lookups are skipped, and id still names the missing view when the
    // error is built below.
    missingId: {
      // Lookups run in a fixed order, so if both bt_dialog_cancle and emoji_list are absent, the
      // error reports bt_dialog_cancle.
      id = R.id.bt_dialog_cancle;
      ImageView btDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancle == null) {
        break missingId;
      }

      id = R.id.emoji_list;
      GridView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.emoji_type_1;
      ImageView emojiType1 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType1 == null) {
        break missingId;
      }

      id = R.id.emoji_type_2;
      ImageView emojiType2 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType2 == null) {
        break missingId;
      }

      id = R.id.emoji_type_3;
      ImageView emojiType3 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType3 == null) {
        break missingId;
      }

      id = R.id.emoji_type_4;
      ImageView emojiType4 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType4 == null) {
        break missingId;
      }

      id = R.id.emoji_type_5;
      ImageView emojiType5 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType5 == null) {
        break missingId;
      }

      id = R.id.emoji_type_6;
      ImageView emojiType6 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType6 == null) {
        break missingId;
      }

      id = R.id.emoji_type_7;
      ImageView emojiType7 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType7 == null) {
        break missingId;
      }

      id = R.id.emoji_type_8;
      ImageView emojiType8 = ViewBindings.findChildViewById(rootView, id);
      if (emojiType8 == null) {
        break missingId;
      }

      id = R.id.flipper;
      LinearLayout flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_emoji_sign;
      ImageView ivEmojiSign = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiSign == null) {
        break missingId;
      }

      id = R.id.layout_grid_list;
      RelativeLayout layoutGridList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridList == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so the root cast runs after every child
      // has been checked.
      return new EmojiSelectDialogBinding((RelativeLayout) rootView, btDialogCancle, emojiList,
          emojiType1, emojiType2, emojiType3, emojiType4, emojiType5, emojiType6, emojiType7,
          emojiType8, flipper, ivEmojiSign, layoutGridList, rlTitleLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
