/*
 * Binds a debugging layout whose linear root holds two buttons and a text field. Either inflate
 * overload inflates the layout and calls bind. Bind resolves the three children by id in order and
 * throws, naming the first one that is missing, before any instance is built.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * The three view fields are final and non-null, because the private constructor is reached only
 * after bind has found each view.
 */
public final class ActivityDebuggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button testMediaServer;

  @NonNull
  public final Button testTokenMatch;

  @NonNull
  public final EditText testTokenSuffix;

  private ActivityDebuggerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button testMediaServer, @NonNull Button testTokenMatch,
      @NonNull EditText testTokenSuffix) {
    this.rootView = rootView;
    this.testMediaServer = testMediaServer;
    this.testTokenMatch = testTokenMatch;
    this.testTokenSuffix = testTokenSuffix;
  }

  /**
   * The lookup order is testMediaServer, testTokenMatch, testTokenSuffix. If the first button is
   * missing, the later two are never checked. Casting the root to LinearLayoutCompat throws if the
   * layout's root has another type.
   */
  @NonNull
  public static ActivityDebuggerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.testMediaServer;
      Button testMediaServer = ViewBindings.findChildViewById(rootView, id);
      if (testMediaServer == null) {
        break missingId;
      }

      id = R.id.testTokenMatch;
      Button testTokenMatch = ViewBindings.findChildViewById(rootView, id);
      if (testTokenMatch == null) {
        break missingId;
      }

      id = R.id.testTokenSuffix;
      EditText testTokenSuffix = ViewBindings.findChildViewById(rootView, id);
      if (testTokenSuffix == null) {
        break missingId;
      }

      return new ActivityDebuggerBinding((LinearLayoutCompat) rootView, testMediaServer,
          testTokenMatch, testTokenSuffix);
    }
    // id still holds the failed lookup's value, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDebuggerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. Attaching happens below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_debugger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
