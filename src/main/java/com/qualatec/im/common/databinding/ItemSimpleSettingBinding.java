/*
 * Wraps the views of the item_simple_setting layout so callers reach its icon, tag image and two
 * text views as typed fields instead of repeated lookups. inflate adds the layout's views straight
 * into a supplied parent and then binds that parent, so the parent itself serves as the root. bind
 * looks up each required child by ID and either builds the binding or throws, naming the first ID
 * it could not find.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class ItemSimpleSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ItemSimpleSettingBinding(@NonNull View rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgTag, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it, and a null parent
    // fails here with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the binding is built around parent rather than around a separate layout root.
    inflater.inflate(R.layout.item_simple_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSimpleSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the
    // missing ID. The lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgTag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSimpleSettingBinding(rootView, imgIcon, imgTag, tvRight, tvTitle);
    }
    // Turns the numeric ID into its resource name, so a missing imgTag is reported by name rather
    // than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
