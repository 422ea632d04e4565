/*
 * Binds the new_poll_option_item layout. inflate builds the view tree and hands its root to bind,
 * which looks up three required children by id and stores them in public final fields beside the
 * ConstraintLayout root. The lookups run in a fixed order and stop at the first view that is
 * missing. The id variable then names that view in the thrown NullPointerException, so callers get
 * either a binding with every field set or an exception.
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
import com.qualatec.im.feature.poll.widget.KeerEditText;

public final class NewPollOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as KeerEditText, so the view with this id in the layout must be that widget or a
   * subclass of it.
   */
  @NonNull
  public final KeerEditText newPollItemOptionEt;

  @NonNull
  public final ImageView newPollOptionLeftIconIv;

  @NonNull
  public final TextView optionSurplusTx;

  private NewPollOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeerEditText newPollItemOptionEt, @NonNull ImageView newPollOptionLeftIconIv,
      @NonNull TextView optionSurplusTx) {
    this.rootView = rootView;
    this.newPollItemOptionEt = newPollItemOptionEt;
    this.newPollOptionLeftIconIv = newPollOptionLeftIconIv;
    this.optionSurplusTx = optionSurplusTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPollOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPollOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_poll_option_item, parent, false);
    // Runs after inflation, and with a null parent and attachToParent true it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPollOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.new_poll_item_option_et;
      // findChildViewById searches the root's children and their descendants, so the view may sit
      // at any depth below the root.
      KeerEditText newPollItemOptionEt = ViewBindings.findChildViewById(rootView, id);
      if (newPollItemOptionEt == null) {
        break missingId;
      }

      id = R.id.new_poll_option_left_icon_iv;
      ImageView newPollOptionLeftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (newPollOptionLeftIconIv == null) {
        break missingId;
      }

      id = R.id.option_surplus_tx;
      TextView optionSurplusTx = ViewBindings.findChildViewById(rootView, id);
      if (optionSurplusTx == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, and the cast assumes the layout's
      // top element is a ConstraintLayout.
      return new NewPollOptionItemBinding((ConstraintLayout) rootView, newPollItemOptionEt,
          newPollOptionLeftIconIv, optionSurplusTx);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.qualatec.im.conversation:id/option_surplus_tx".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
