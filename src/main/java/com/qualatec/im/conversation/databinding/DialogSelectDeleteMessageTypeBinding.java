/*
 * Holds the views of the dialog_select_delete_message_type layout and builds that holder from a
 * root view. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up nine required
 * child views by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find; otherwise each view becomes a final public field and the ConstraintLayout root is
 * returned by getRoot.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogSelectDeleteMessageTypeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View deleteAndUnpinLine;

  @NonNull
  public final View deleteEveryoneLine;

  @NonNull
  public final View deleteTipsLine;

  @NonNull
  public final LinearLayout layoutToCaramer;

  @NonNull
  public final TextView tvCancleEditPhoto;

  @NonNull
  public final TextView tvDeleteAndUnpin;

  @NonNull
  public final TextView tvDeleteEveryone;

  @NonNull
  public final TextView tvDeleteMe;

  @NonNull
  public final TextView tvDeleteTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSelectDeleteMessageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deleteAndUnpinLine, @NonNull View deleteEveryoneLine,
      @NonNull View deleteTipsLine, @NonNull LinearLayout layoutToCaramer,
      @NonNull TextView tvCancleEditPhoto, @NonNull TextView tvDeleteAndUnpin,
      @NonNull TextView tvDeleteEveryone, @NonNull TextView tvDeleteMe,
      @NonNull TextView tvDeleteTips) {
    this.rootView = rootView;
    this.deleteAndUnpinLine = deleteAndUnpinLine;
    this.deleteEveryoneLine = deleteEveryoneLine;
    this.deleteTipsLine = deleteTipsLine;
    this.layoutToCaramer = layoutToCaramer;
    this.tvCancleEditPhoto = tvCancleEditPhoto;
    this.tvDeleteAndUnpin = tvDeleteAndUnpin;
    this.tvDeleteEveryone = tvDeleteEveryone;
    this.tvDeleteMe = tvDeleteMe;
    this.tvDeleteTips = tvDeleteTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeleteMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeleteMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs. Attaching, when asked for, happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_select_delete_message_type, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but it must be non-null whenever attachToParent is
      // true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeleteMessageTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id holding the
    // first missing view's id. For example, if tv_delete_me is absent, the seven earlier lookups
    // succeed, tv_delete_tips is never looked up, and the exception names tv_delete_me.
    missingId: {
      id = R.id.delete_and_unpin_line;
      View deleteAndUnpinLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteAndUnpinLine == null) {
        break missingId;
      }

      id = R.id.delete_everyone_line;
      View deleteEveryoneLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteEveryoneLine == null) {
        break missingId;
      }

      id = R.id.delete_tips_line;
      View deleteTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (deleteTipsLine == null) {
        break missingId;
      }

      id = R.id.layout_to_caramer;
      LinearLayout layoutToCaramer = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCaramer == null) {
        break missingId;
      }

      id = R.id.tv_cancle_edit_photo;
      TextView tvCancleEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleEditPhoto == null) {
        break missingId;
      }

      id = R.id.tv_delete_and_unpin;
      TextView tvDeleteAndUnpin = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAndUnpin == null) {
        break missingId;
      }

      id = R.id.tv_delete_everyone;
      TextView tvDeleteEveryone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEveryone == null) {
        break missingId;
      }

      id = R.id.tv_delete_me;
      TextView tvDeleteMe = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMe == null) {
        break missingId;
      }

      id = R.id.tv_delete_tips;
      TextView tvDeleteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTips == null) {
        break missingId;
      }

      return new DialogSelectDeleteMessageTypeBinding((ConstraintLayout) rootView,
          deleteAndUnpinLine, deleteEveryoneLine, deleteTipsLine, layoutToCaramer, tvCancleEditPhoto,
          tvDeleteAndUnpin, tvDeleteEveryone, tvDeleteMe, tvDeleteTips);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
