/*
 * Holds typed references to five buttons of edit_menu_expand_view. This layout is inflated
 * straight into a caller's parent rather than under a root of its own. inflate adds the layout's
 * children to parent and binds against parent, so getRoot returns the parent that was passed in.
 * bind checks the ids in order: clip, emoji, pain, recall, text. It throws a NullPointerException
 * naming the first id it cannot find, so with several missing only the earliest in that order is
 * reported.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class EditMenuExpandViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivEditClip;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivEditEmoji;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivEditPain;

  @NonNull
  public final AppCompatImageView ivEditRecall;

  @NonNull
  public final com.qualatec.widget.WordImageButton ivEditText;

  private EditMenuExpandViewBinding(@NonNull View rootView, @NonNull com.qualatec.widget.WordImageButton ivEditClip,
      @NonNull com.qualatec.widget.WordImageButton ivEditEmoji, @NonNull com.qualatec.widget.WordImageButton ivEditPain,
      @NonNull AppCompatImageView ivEditRecall, @NonNull com.qualatec.widget.WordImageButton ivEditText) {
    this.rootView = rootView;
    this.ivEditClip = ivEditClip;
    this.ivEditEmoji = ivEditEmoji;
    this.ivEditPain = ivEditPain;
    this.ivEditRecall = ivEditRecall;
    this.ivEditText = ivEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMenuExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check fails with a clear message before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. The layout's views become children
    // of parent, which is why the lookups start from parent.
    inflater.inflate(R.layout.edit_menu_expand_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EditMenuExpandViewBinding bind(@NonNull View rootView) {
    int id;
    // A view of the wrong type does not take the null path. The generic lookup's assignment throws
    // ClassCastException instead.
    missingId: {
      id = R.id.iv_edit_clip;
      com.qualatec.widget.WordImageButton ivEditClip = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClip == null) {
        break missingId;
      }

      id = R.id.iv_edit_emoji;
      com.qualatec.widget.WordImageButton ivEditEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEmoji == null) {
        break missingId;
      }

      id = R.id.iv_edit_pain;
      com.qualatec.widget.WordImageButton ivEditPain = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPain == null) {
        break missingId;
      }

      id = R.id.iv_edit_recall;
      // Unlike the other four, which are WordImageButton, this view is an AppCompatImageView. A
      // type change in the layout must be matched here and in the field.
      AppCompatImageView ivEditRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRecall == null) {
        break missingId;
      }

      id = R.id.iv_edit_text;
      com.qualatec.widget.WordImageButton ivEditText = ViewBindings.findChildViewById(rootView, id);
      if (ivEditText == null) {
        break missingId;
      }

      return new EditMenuExpandViewBinding(rootView, ivEditClip, ivEditEmoji, ivEditPain,
          ivEditRecall, ivEditText);
    }
    // id holds the last lookup attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
