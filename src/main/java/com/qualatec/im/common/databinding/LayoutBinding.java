/*
 * View binding for the layout resource: it holds the LinearLayout root together with three text
 * views found by id. The root itself doubles as layoutTagOrgContainer, so only the text views are
 * looked up and checked. Inflation follows the same path as the other generated binding, ending in
 * bind, which returns a complete instance or throws.
 */
package com.qualatec.im.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.common.R;

public final class LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final LinearLayout layoutTagOrgContainer;

  @NonNull
  public final AppCompatTextView tvAllStaffTag;

  @NonNull
  public final AppCompatTextView tvConversationOrgName;

  @NonNull
  public final TextView tvGroupTypeTag;

  private LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTagOrgContainer, @NonNull AppCompatTextView tvAllStaffTag,
      @NonNull AppCompatTextView tvConversationOrgName, @NonNull TextView tvGroupTypeTag) {
    this.rootView = rootView;
    this.layoutTagOrgContainer = layoutTagOrgContainer;
    this.tvAllStaffTag = tvAllStaffTag;
    this.tvConversationOrgName = tvConversationOrgName;
    this.tvGroupTypeTag = tvGroupTypeTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then added by hand, so the root passed to bind is this layout's
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup or null check here: the root is cast directly, so a root that is not a
      // LinearLayout fails with ClassCastException before any child is searched.
      LinearLayout layoutTagOrgContainer = (LinearLayout) rootView;

      // From here id is set before each search, so a break leaves it holding the id of the first
      // missing text view.
      id = R.id.tv_all_staff_tag;
      AppCompatTextView tvAllStaffTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStaffTag == null) {
        break missingId;
      }

      id = R.id.tv_conversation_org_name;
      AppCompatTextView tvConversationOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationOrgName == null) {
        break missingId;
      }

      id = R.id.tv_group_type_tag;
      TextView tvGroupTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTypeTag == null) {
        break missingId;
      }

      return new LayoutBinding((LinearLayout) rootView, layoutTagOrgContainer, tvAllStaffTag,
          tvConversationOrgName, tvGroupTypeTag);
    }
    // The failing id becomes a resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
