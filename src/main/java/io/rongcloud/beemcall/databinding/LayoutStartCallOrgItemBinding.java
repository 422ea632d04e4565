/*
 * Holds direct references to the flag image and organization name text inside the
 * layout_start_call_org_item row. inflate creates the row and passes its root to bind, which finds
 * each required child by id. If a child is missing, bind throws with that child's resource name.
 */
package io.rongcloud.beemcall.databinding;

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

import io.rongcloud.beemcall.R;

public final class LayoutStartCallOrgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView orgName;

  private LayoutStartCallOrgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flag, @NonNull TextView orgName) {
    this.rootView = rootView;
    this.flag = flag;
    this.orgName = orgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartCallOrgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartCallOrgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params resolve, but never attaches here; attaching is done
    // just below.
    View root = inflater.inflate(R.layout.layout_start_call_org_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartCallOrgItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast fails.
      return new LayoutStartCallOrgItemBinding((ConstraintLayout) rootView, flag, orgName);
    }
    // Turns the numeric id left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
