/*
 * Holds direct references to the views of a settings row whose root is a ConstraintLayout
 * containing a RecyclerView and a TextView. Both inflate overloads build the layout and pass its
 * root to bind. bind resolves each child by ID once, so callers don't repeat lookups. Because
 * every path ends in bind, a layout that doesn't match fails the same way whichever entry point is
 * used.
 */
package com.qualatec.contact.kit.databinding;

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

import com.qualatec.contact.kit.R;

public final class BeemContactKitItemSettingCommonTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvValue;

  @NonNull
  public final TextView tvContent;

  private BeemContactKitItemSettingCommonTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvValue, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rvValue = rvValue;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemSettingCommonTeamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemSettingCommonTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to that parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_setting_common_team, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemSettingCommonTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that failed, which
    // skips the return.
    missingId: {
      id = R.id.rv_value;
      RecyclerView rvValue = ViewBindings.findChildViewById(rootView, id);
      if (rvValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new BeemContactKitItemSettingCommonTeamBinding((ConstraintLayout) rootView, rvValue,
          tvContent);
    }
    // Converts the numeric ID to its resource name so the message names the view, for example the
    // rv_value entry when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
