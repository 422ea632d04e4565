/*
 * Wraps the action bar layout, whose root is a ConstraintLayout, in an object with one final field
 * per child view. inflate loads the layout without attaching it, adds it to the parent itself when
 * asked, and passes the root to bind, which finds the five child views by id and builds the
 * object. If a lookup fails, bind throws a NullPointerException naming that id, so every returned
 * binding holds all five views.
 */
package com.qualatec.ultracalendar.databinding;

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

import com.qualatec.ultracalendar.R;

public final class BmClActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bmclArrowDown;

  @NonNull
  public final ImageView bmclGotoCurrent;

  @NonNull
  public final ImageView bmclRightBar;

  @NonNull
  public final ImageView bmclSearch;

  @NonNull
  public final TextView tvTime;

  private BmClActionbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bmclArrowDown,
      @NonNull ImageView bmclGotoCurrent, @NonNull ImageView bmclRightBar,
      @NonNull ImageView bmclSearch, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bmclArrowDown = bmclArrowDown;
    this.bmclGotoCurrent = bmclGotoCurrent;
    this.bmclRightBar = bmclRightBar;
    this.bmclSearch = bmclSearch;
    this.tvTime = tvTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means bind always receives
    // the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bm_cl_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClActionbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; the lookups run in a
    // fixed order and stop at the first miss.
    missingId: {
      id = R.id.bmcl_arrow_down;
      ImageView bmclArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (bmclArrowDown == null) {
        break missingId;
      }

      id = R.id.bmcl_goto_current;
      ImageView bmclGotoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (bmclGotoCurrent == null) {
        break missingId;
      }

      id = R.id.bmcl_right_bar;
      ImageView bmclRightBar = ViewBindings.findChildViewById(rootView, id);
      if (bmclRightBar == null) {
        break missingId;
      }

      id = R.id.bmcl_search;
      ImageView bmclSearch = ViewBindings.findChildViewById(rootView, id);
      if (bmclSearch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new BmClActionbarBinding((ConstraintLayout) rootView, bmclArrowDown, bmclGotoCurrent,
          bmclRightBar, bmclSearch, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
