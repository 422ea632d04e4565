/*
 * Gives typed access to the views of the dialog_select_sound layout: a ConstraintLayout root, one
 * RecyclerView and three TextViews. Both inflate overloads end in bind, which can also be used on
 * a view inflated elsewhere. bind builds the holder only when every child is found and otherwise
 * throws.
 */
package com.qualatec.im.main.databinding;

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

import com.qualatec.im.main.R;

public final class DialogSelectSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSoundRecyclerView;

  @NonNull
  public final TextView tvSoundCancel;

  @NonNull
  public final TextView tvSoundDone;

  @NonNull
  public final TextView tvSoundTitle;

  /**
   * Private, so instances come only from bind once all four children exist; the final fields never
   * point elsewhere afterwards.
   */
  private DialogSelectSoundBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attach true would return the
    // parent instead of the new root that bind needs. The parent still supplies layout params, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new DialogSelectSoundBinding((ConstraintLayout) rootView, rvSoundRecyclerView,
          tvSoundCancel, tvSoundDone, tvSoundTitle);
    }
    // Lookups run in id-name order, so if tv_sound_cancel and tv_sound_done were both missing, id
    // still holds tv_sound_cancel and only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
