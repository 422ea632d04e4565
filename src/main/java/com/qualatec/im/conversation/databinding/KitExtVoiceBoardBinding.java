/*
 * Holds typed references to the three views of a layout with two image views and a text view under
 * a ConstraintLayout root. Both inflate methods end in bind. bind finds each child by id and
 * builds the binding only when all three exist; otherwise it throws with the missing id's resource
 * name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitExtVoiceBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteVoice;

  @NonNull
  public final ImageView ivRecordVoice;

  @NonNull
  public final TextView tvTip;

  private KitExtVoiceBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteVoice, @NonNull ImageView ivRecordVoice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivDeleteVoice = ivDeleteVoice;
    this.ivRecordVoice = ivRecordVoice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitExtVoiceBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitExtVoiceBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so this call always returns
    // the layout root.
    View root = inflater.inflate(R.layout.kit_ext_voice_board, parent, false);
    // parent must be non-null if this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitExtVoiceBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the view that was not
    // found. A layout missing only tv_tip reports tv_tip.
    missingId: {
      id = R.id.iv_delete_voice;
      ImageView ivDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      id = R.id.iv_record_voice;
      ImageView ivRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only with all three views found. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout root has another class.
      return new KitExtVoiceBoardBinding((ConstraintLayout) rootView, ivDeleteVoice, ivRecordVoice,
          tvTip);
    }
    // getResourceName produces the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
