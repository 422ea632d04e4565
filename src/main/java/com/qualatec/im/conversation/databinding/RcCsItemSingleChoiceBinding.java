/*
 * Binds the rc_cs_item_single_choice layout, made of a check box and a group name text view under
 * a LinearLayout root. inflate builds the view tree for bind. bind finds both children by id and
 * builds the binding, or throws an exception naming the first id it could not find.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcCsItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under rc_cs_group_checkBox, whose mixed-case name must match the layout id exactly
   * for the lookup to succeed.
   */
  @NonNull
  public final CheckBox rcCsGroupCheckBox;

  @NonNull
  public final TextView rcCsTvGroupName;

  private RcCsItemSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rcCsGroupCheckBox, @NonNull TextView rcCsTvGroupName) {
    this.rootView = rootView;
    this.rcCsGroupCheckBox = rcCsGroupCheckBox;
    this.rcCsTvGroupName = rcCsTvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_cs_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_cs_group_checkBox;
      CheckBox rcCsGroupCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rcCsGroupCheckBox == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_group_name;
      TextView rcCsTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rcCsTvGroupName == null) {
        break missingId;
      }

      return new RcCsItemSingleChoiceBinding((LinearLayout) rootView, rcCsGroupCheckBox,
          rcCsTvGroupName);
    }
    // If the check box is found but the name view is not, id holds R.id.rc_cs_tv_group_name, and
    // the message ends in :id/rc_cs_tv_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
