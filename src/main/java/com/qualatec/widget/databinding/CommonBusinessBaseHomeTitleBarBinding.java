/*
 * Holds typed references to a home title bar whose root is a ConstraintLayout, together with its
 * custom container, logo and title text. The inflate overloads create the layout without attaching
 * it, optionally add it to a parent, and pass the root to bind. bind reuses the root as
 * clHomeTitle, then looks up the three children by id in order. It throws with the resource name
 * of the first child it cannot find.
 */
package com.qualatec.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.widget.R;

public final class CommonBusinessBaseHomeTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeTitle;

  @NonNull
  public final ConstraintLayout customContainer;

  @NonNull
  public final CircleImageView titleLogo;

  @NonNull
  public final TextView titleText;

  private CommonBusinessBaseHomeTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeTitle, @NonNull ConstraintLayout customContainer,
      @NonNull CircleImageView titleLogo, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clHomeTitle = clHomeTitle;
    this.customContainer = customContainer;
    this.titleLogo = titleLogo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessBaseHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessBaseHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout's root is returned and can be bound. When attachToParent is
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.common_business_base_home_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessBaseHomeTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // clHomeTitle is the root itself, cast rather than looked up, so it matches getRoot. A root
      // that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout clHomeTitle = (ConstraintLayout) rootView;

      id = R.id.custom_container;
      ConstraintLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.title_logo;
      CircleImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for clHomeTitle. Both fields hold the
      // same object.
      return new CommonBusinessBaseHomeTitleBarBinding((ConstraintLayout) rootView, clHomeTitle,
          customContainer, titleLogo, titleText);
    }
    // Only a break reaches this point, so id names the child that was missing. For example, if
    // custom_container and title_logo are found but title_text is not, the message names
    // title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
