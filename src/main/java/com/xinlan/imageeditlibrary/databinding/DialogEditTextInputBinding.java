/*
 * Gives typed access to dialog_edit_text_input under a ConstraintLayout root: the
 * color_gradient_layout frame, a VerticalColorPickerView, an AppCompatEditText, a title
 * ConstraintLayout, a NestedScrollView, an ImageView and a done TextView. bind resolves seven
 * views by id and takes an eighth, editTextInputContainer, from the root itself. It returns a
 * binding only when all seven lookups succeed, otherwise it throws naming the first view not
 * found.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvelix.imageeditlibrary.editimage2.view.VerticalColorPickerView;
import com.xinlan.imageeditlibrary.R;

public final class DialogEditTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout colorGradientLayout;

  @NonNull
  public final VerticalColorPickerView colorPickerView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * This is the same object as rootView: bind fills it from the root rather than by id lookup, so
   * the two fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout editTextInputContainer;

  @NonNull
  public final ImageView ivTextSign;

  @NonNull
  public final ConstraintLayout layoutEditTextTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvDone;

  private DialogEditTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout colorGradientLayout, @NonNull VerticalColorPickerView colorPickerView,
      @NonNull AppCompatEditText editText, @NonNull ConstraintLayout editTextInputContainer,
      @NonNull ImageView ivTextSign, @NonNull ConstraintLayout layoutEditTextTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.colorGradientLayout = colorGradientLayout;
    this.colorPickerView = colorPickerView;
    this.editText = editText;
    this.editTextInputContainer = editTextInputContainer;
    this.ivTextSign = ivTextSign;
    this.layoutEditTextTitle = layoutEditTextTitle;
    this.nestedScrollView = nestedScrollView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only lends layout params; with attachToParent
    // true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextInputBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that a null result breaks out with id naming the missing
    // view. For example, if nested_scroll_view is absent, the five lookups before it pass, id
    // becomes R.id.nested_scroll_view, and the message names that resource.
    missingId: {
      id = R.id.color_gradient_layout;
      FrameLayout colorGradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientLayout == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      VerticalColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This step has no lookup and no id change: the container is the root cast to
      // ConstraintLayout, so it cannot break out. If the root is another type, the
      // ClassCastException is raised here, after the first three views were found.
      ConstraintLayout editTextInputContainer = (ConstraintLayout) rootView;

      id = R.id.iv_text_sign;
      ImageView ivTextSign = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSign == null) {
        break missingId;
      }

      id = R.id.layout_edit_text_title;
      ConstraintLayout layoutEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTextTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through editTextInputContainer, as the container
      // field.
      return new DialogEditTextInputBinding((ConstraintLayout) rootView, colorGradientLayout,
          colorPickerView, editText, editTextInputContainer, ivTextSign, layoutEditTextTitle,
          nestedScrollView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
