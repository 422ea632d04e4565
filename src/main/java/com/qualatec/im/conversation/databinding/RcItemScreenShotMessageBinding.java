/*
 * Binds the rc_item_screen_shot_message layout. Its LinearLayout root is exposed both as the root
 * and as informationBg, and its one text child, rcMsg, is found by id. inflate feeds the new root
 * to bind, which throws naming rc_msg when that child is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemScreenShotMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout informationBg;

  @NonNull
  public final TextView rcMsg;

  private RcItemScreenShotMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout informationBg, @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.informationBg = informationBg;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemScreenShotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemScreenShotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind receives the inflated root; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.rc_item_screen_shot_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemScreenShotMessageBinding bind(@NonNull View rootView) {
    // The root doubles as informationBg. Because the cast comes before the block, a root that is
    // not a LinearLayout fails with a ClassCastException before rc_msg is even searched for.
    LinearLayout informationBg = (LinearLayout) rootView;

    int id;
    // With a single lookup, the only id the error can report is rc_msg.
    missingId: {
      id = R.id.rc_msg;
      TextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      return new RcItemScreenShotMessageBinding((LinearLayout) rootView, informationBg, rcMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
