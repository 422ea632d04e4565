/*
 * Inflates or wraps the dialog_input_password layout and holds its RelativeLayout root, one
 * EditText, four TextViews and two plain Views. Both inflate overloads end in bind, which resolves
 * the seven ids in declaration order. It constructs the binding only if each view is found, so
 * every public field is non-null once an instance exists.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText alertPasswordInput;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final TextView joinBt;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView title;

  /**
   * Declared as View, so a child of any widget type with this id is accepted; only its presence is
   * required.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private DialogInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText alertPasswordInput, @NonNull TextView cancelBt, @NonNull TextView joinBt,
      @NonNull TextView prompt, @NonNull TextView title, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.alertPasswordInput = alertPasswordInput;
    this.cancelBt = cancelBt;
    this.joinBt = joinBt;
    this.prompt = prompt;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Each failed lookup breaks to the throw after this block, so the constructor runs only with
    // all seven views in hand.
    missingId: {
      id = R.id.alert_password_input;
      // The generic lookup is assigned to an EditText. A view with this id of another type would
      // fail the cast at this assignment.
      EditText alertPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (alertPasswordInput == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.join_bt;
      TextView joinBt = ViewBindings.findChildViewById(rootView, id);
      if (joinBt == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout for this cast to succeed.
      return new DialogInputPasswordBinding((RelativeLayout) rootView, alertPasswordInput,
          cancelBt, joinBt, prompt, title, view, view2);
    }
    // Reports only the first absent id in lookup order. For example, if prompt and title were both
    // missing, only prompt would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
