/*
 * Wraps the share-file web view layout, whose root is itself the FrameLayout container field, so
 * no child lookup by id is needed. Both inflate overloads end in bind, which only checks for null
 * and casts the root.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.ultradrive.R;

/**
 * A view binding class for the layout {@code layout_share_file_webview.xml}.
 */
public final class LayoutShareFileWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code web_fragment_container_layout} view in the layout layout_share_file_webview.xml.
   */
  @NonNull
  public final FrameLayout webFragmentContainerLayout;

  private LayoutShareFileWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webFragmentContainerLayout) {
    this.rootView = rootView;
    this.webFragmentContainerLayout = webFragmentContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFileWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFileWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it is used directly below.
    View root = inflater.inflate(R.layout.layout_share_file_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFileWebviewBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of per-id lookups, since the only view referenced is
    // the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are the same FrameLayout object; a root of any other type
    // fails this cast with ClassCastException.
    FrameLayout webFragmentContainerLayout = (FrameLayout) rootView;

    return new LayoutShareFileWebviewBinding((FrameLayout) rootView, webFragmentContainerLayout);
  }
}
