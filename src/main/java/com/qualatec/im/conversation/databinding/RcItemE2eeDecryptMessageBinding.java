/*
 * Binds the rc_item_e2ee_decrypt_message layout, a RelativeLayout root with one required text
 * view, to typed fields. inflate builds the tree and passes its root to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemE2eeDecryptMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWaitingForMessage;

  private RcItemE2eeDecryptMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWaitingForMessage) {
    this.rootView = rootView;
    this.tvWaitingForMessage = tvWaitingForMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemE2eeDecryptMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemE2eeDecryptMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is handed to bind. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_e2ee_decrypt_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemE2eeDecryptMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.tv_waiting_for_message;
      TextView tvWaitingForMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingForMessage == null) {
        break missingId;
      }

      // The root is cast only after the child was found. A missing child is therefore reported
      // before a root of the wrong class would throw ClassCastException.
      return new RcItemE2eeDecryptMessageBinding((RelativeLayout) rootView, tvWaitingForMessage);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
