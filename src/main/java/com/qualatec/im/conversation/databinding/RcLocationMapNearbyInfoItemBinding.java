/*
 * Holds typed references to the four child views of a nearby-place list item whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind, which finds each child by
 * id and either returns the holder or throws an exception naming the first missing one.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcLocationMapNearbyInfoItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; set only once bind has found all four children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationLogo;

  @NonNull
  public final TextView rcNearbyAddress;

  @NonNull
  public final ImageView rcNearbyChecked;

  @NonNull
  public final TextView rcNearbyName;

  private RcLocationMapNearbyInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationLogo, @NonNull TextView rcNearbyAddress,
      @NonNull ImageView rcNearbyChecked, @NonNull TextView rcNearbyName) {
    this.rootView = rootView;
    this.ivLocationLogo = ivLocationLogo;
    this.rcNearbyAddress = rcNearbyAddress;
    this.rcNearbyChecked = rcNearbyChecked;
    this.rcNearbyName = rcNearbyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLocationMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLocationMapNearbyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is always deferred to the check
    // below.
    View root = inflater.inflate(R.layout.rc_location_map_nearby_info_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLocationMapNearbyInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw; id keeps the last id
    // tried, which is the missing one.
    missingId: {
      id = R.id.iv_location_logo;
      ImageView ivLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLogo == null) {
        break missingId;
      }

      id = R.id.rc_nearby_address;
      TextView rcNearbyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyAddress == null) {
        break missingId;
      }

      id = R.id.rc_nearby_checked;
      ImageView rcNearbyChecked = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyChecked == null) {
        break missingId;
      }

      id = R.id.rc_nearby_name;
      TextView rcNearbyName = ViewBindings.findChildViewById(rootView, id);
      if (rcNearbyName == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that has every id but is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view exception.
      return new RcLocationMapNearbyInfoItemBinding((RelativeLayout) rootView, ivLocationLogo,
          rcNearbyAddress, rcNearbyChecked, rcNearbyName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
