/*
 * Binds the single RecyclerView of the broadcast list layout to a typed field under a LinearLayout
 * root. Both inflate paths end in bind, which throws with the resource name if the list is absent
 * and otherwise returns a binding that holds the list and the root.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ActivityMyBroadcastListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrgList;

  private ActivityMyBroadcastListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrgList) {
    this.rootView = rootView;
    this.rvOrgList = rvOrgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBroadcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBroadcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the result is the layout root and
    // not the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_broadcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBroadcastListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the failure path below can name it.
      id = R.id.rv_org_list;
      RecyclerView rvOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ActivityMyBroadcastListBinding((LinearLayout) rootView, rvOrgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
