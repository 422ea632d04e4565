/*
 * Binds a layout whose root is itself a TextView, exposed both through getRoot and as tvValue. No
 * child search is done, so bind only rejects a null root and casts it.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.R;

public final class LayoutDepartmentInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private LayoutDepartmentInfoBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_department_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepartmentInfoBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so without this check bind could return a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvValue and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvValue = (TextView) rootView;

    return new LayoutDepartmentInfoBinding((TextView) rootView, tvValue);
  }
}
