/*
 * Binds the robot button item layout, whose FrameLayout root holds one required TextView, to typed
 * fields. inflate creates the layout and then calls bind. bind returns a binding once the
 * operation_btn view is found, and otherwise throws naming that id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcBeemRobotBtnItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView operationBtn;

  private RcBeemRobotBtnItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView operationBtn) {
    this.rootView = rootView;
    this.operationBtn = operationBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBeemRobotBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBeemRobotBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is added to in the next step, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_beem_robot_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBeemRobotBtnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operation_btn;
      TextView operationBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationBtn == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // the button has been found.
      return new RcBeemRobotBtnItemBinding((FrameLayout) rootView, operationBtn);
    }
    // Reached only by the break above, so id is R.id.operation_btn and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
