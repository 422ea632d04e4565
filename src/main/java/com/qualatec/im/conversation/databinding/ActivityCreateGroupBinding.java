/*
 * Binds the views of the activity_create_group layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a view tree that already exists. bind looks up nine child
 * views by id and builds the object only when all of them are present; otherwise it throws, naming
 * the first id it did not find. Every field is final and is set once in the constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

public final class ActivityCreateGroupBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which is the object getRoot returns. For inflated bindings it is
   * the top of the layout, not the parent the layout may be added to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the root with the matching id. None is
   * null, since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clCreateGroupInfo;

  @NonNull
  public final ConstraintLayout clCreateGroupMembersTxt;

  @NonNull
  public final ConstraintLayout clCreateGroupPortrait;

  @NonNull
  public final CommonTextStyleTitleBar createGroupTitleBar;

  @NonNull
  public final EditText etCreatGroupName;

  @NonNull
  public final ImageView ivCreateGroupEditPortrait;

  @NonNull
  public final ImageView ivCreateGroupPortrait;

  @NonNull
  public final RecyclerView lvGroupPersons;

  @NonNull
  public final SettingItemView sivSetDisappearTimeItem;

  /**
   * Private, so instances come only from bind, after all nine lookups have passed.
   */
  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreateGroupInfo,
      @NonNull ConstraintLayout clCreateGroupMembersTxt,
      @NonNull ConstraintLayout clCreateGroupPortrait,
      @NonNull CommonTextStyleTitleBar createGroupTitleBar, @NonNull EditText etCreatGroupName,
      @NonNull ImageView ivCreateGroupEditPortrait, @NonNull ImageView ivCreateGroupPortrait,
      @NonNull RecyclerView lvGroupPersons, @NonNull SettingItemView sivSetDisappearTimeItem) {
    this.rootView = rootView;
    this.clCreateGroupInfo = clCreateGroupInfo;
    this.clCreateGroupMembersTxt = clCreateGroupMembersTxt;
    this.clCreateGroupPortrait = clCreateGroupPortrait;
    this.createGroupTitleBar = createGroupTitleBar;
    this.etCreatGroupName = etCreatGroupName;
    this.ivCreateGroupEditPortrait = ivCreateGroupEditPortrait;
    this.ivCreateGroupPortrait = ivCreateGroupPortrait;
    this.lvGroupPersons = lvGroupPersons;
    this.sivSetDisappearTimeItem = sivSetDisappearTimeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater returns
    // the parent instead, and bind would search the wrong tree. When attachment is asked for, it
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; the only way past
    // the block without throwing is the return at its end.
    missingId: {
      id = R.id.cl_create_group_info;
      ConstraintLayout clCreateGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCreateGroupInfo == null) {
        break missingId;
      }

      id = R.id.cl_create_group_members_txt;
      ConstraintLayout clCreateGroupMembersTxt = ViewBindings.findChildViewById(rootView, id);
      if (clCreateGroupMembersTxt == null) {
        break missingId;
      }

      id = R.id.cl_create_group_portrait;
      ConstraintLayout clCreateGroupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (clCreateGroupPortrait == null) {
        break missingId;
      }

      id = R.id.create_group_title_bar;
      CommonTextStyleTitleBar createGroupTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTitleBar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing view is reported. If both this
      // view and lv_group_persons are absent, id still holds R.id.et_creat_group_name when the
      // break runs.
      id = R.id.et_creat_group_name;
      EditText etCreatGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etCreatGroupName == null) {
        break missingId;
      }

      id = R.id.iv_create_group_edit_portrait;
      ImageView ivCreateGroupEditPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroupEditPortrait == null) {
        break missingId;
      }

      id = R.id.iv_create_group_portrait;
      ImageView ivCreateGroupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroupPortrait == null) {
        break missingId;
      }

      id = R.id.lv_group_persons;
      RecyclerView lvGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupPersons == null) {
        break missingId;
      }

      id = R.id.siv_set_disappear_time_item;
      SettingItemView sivSetDisappearTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (sivSetDisappearTimeItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // nine children were found.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, clCreateGroupInfo,
          clCreateGroupMembersTxt, clCreateGroupPortrait, createGroupTitleBar, etCreatGroupName,
          ivCreateGroupEditPortrait, ivCreateGroupPortrait, lvGroupPersons,
          sivSetDisappearTimeItem);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName gives it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
