/*
 * Binds the views of the group member mention layout to typed final fields, so callers can use
 * them without repeated lookups. The two inflate methods load the layout and then pass its root to
 * bind. bind also accepts a tree inflated elsewhere. bind looks up each of the nine required views
 * by id before calling the private constructor. If any view is absent, no binding is produced and
 * a NullPointerException names the missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityGroupMemberMentionBinding implements ViewBinding {
  /**
   * The root is only reachable through getRoot. bind casts the incoming view to LinearLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSelectedCount;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchCardLayout searchCardLayout;

  @NonNull
  public final BaseTitleBar title;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Private, so the only way to get an instance is through bind. This ensures each field was found
   * before construction.
   */
  private ActivityGroupMemberMentionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSelectedCount, @NonNull RecyclerView rvGroupMembers,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvSelectedMembers,
      @NonNull ContactSearchBar searchBar, @NonNull SearchCardLayout searchCardLayout,
      @NonNull BaseTitleBar title, @NonNull TextView tvOperation,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.rlSelectedCount = rlSelectedCount;
    this.rvGroupMembers = rvGroupMembers;
    this.rvMenu = rvMenu;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.searchCardLayout = searchCardLayout;
    this.title = title;
    this.tvOperation = tvOperation;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root receives no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. This makes inflate return the layout's
    // own root for bind, while the parent still supplies layout params. Adding the root to the
    // parent is done on the next lines.
    View root = inflater.inflate(R.layout.activity_group_member_mention, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberMentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the throw. Because id is set before each lookup, it
    // names the view that was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if search_bar and title are both absent, the error names search_bar.
      id = R.id.rl_selected_count;
      RelativeLayout rlSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedCount == null) {
        break missingId;
      }

      id = R.id.rv_group_members;
      RecyclerView rvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_selected_members;
      RecyclerView rvSelectedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMembers == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_card_layout;
      SearchCardLayout searchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCardLayout == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new ActivityGroupMemberMentionBinding((LinearLayout) rootView, rlSelectedCount,
          rvGroupMembers, rvMenu, rvSelectedMembers, searchBar, searchCardLayout, title, tvOperation,
          tvSelectedCount);
    }
    // The numeric id is converted to its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
