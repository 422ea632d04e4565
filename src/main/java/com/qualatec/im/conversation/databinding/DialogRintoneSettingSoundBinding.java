/*
 * Binds the dialog_rintone_setting_sound layout, a ConstraintLayout root holding a RecyclerView
 * and three TextViews, to typed final fields. inflate delegates to bind, which resolves the four
 * children in declaration order and throws at the first miss, so callers get either every view or
 * an exception.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class DialogRintoneSettingSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found and stored here; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvSoundRecyclerView;

  @NonNull
  public final TextView tvSoundCancel;

  @NonNull
  public final TextView tvSoundDone;

  @NonNull
  public final TextView tvSoundTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogRintoneSettingSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSoundRecyclerView, @NonNull TextView tvSoundCancel,
      @NonNull TextView tvSoundDone, @NonNull TextView tvSoundTitle) {
    this.rootView = rootView;
    this.rvSoundRecyclerView = rvSoundRecyclerView;
    this.tvSoundCancel = tvSoundCancel;
    this.tvSoundDone = tvSoundDone;
    this.tvSoundTitle = tvSoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRintoneSettingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRintoneSettingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added with
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_rintone_setting_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRintoneSettingSoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      // Example: with rv_sound_recycler_view and tv_sound_cancel present but tv_sound_done absent,
      // two lookups succeed, the third breaks with id at R.id.tv_sound_done, and tv_sound_title is
      // never searched.
      id = R.id.rv_sound_recycler_view;
      RecyclerView rvSoundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sound_cancel;
      TextView tvSoundCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundCancel == null) {
        break missingId;
      }

      id = R.id.tv_sound_done;
      TextView tvSoundDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDone == null) {
        break missingId;
      }

      id = R.id.tv_sound_title;
      TextView tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      return new DialogRintoneSettingSoundBinding((ConstraintLayout) rootView, rvSoundRecyclerView,
          tvSoundCancel, tvSoundDone, tvSoundTitle);
    }
    // getResourceName turns the id left by the break into a name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
