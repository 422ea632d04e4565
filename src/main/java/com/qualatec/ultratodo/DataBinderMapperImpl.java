/*
 * Turns data binding requests for this module's layouts into instances of the matching generated
 * binding classes. A layout resource id is first mapped to a local number from 1 to 52 through
 * layoutIdToLocal. getDataBinder then checks the root view's tag and passes the number to
 * createBindingGroupOne or createBindingGroupTwo, which build the binding only if the tag string
 * matches that layout. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads BrIdLookup. The lookup tables are filled in
 * static blocks and this class only reads them afterwards; collectDependencies returns the mappers
 * of other packages.
 */
package com.qualatec.ultratodo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.databinding.TodoActivityCreateTaskBindingImpl;
import com.qualatec.ultratodo.databinding.TodoContentMainBindingImpl;
import com.qualatec.ultratodo.databinding.TodoDialogDeadlineBindingImpl;
import com.qualatec.ultratodo.databinding.TodoDialogDeleteStaffBindingImpl;
import com.qualatec.ultratodo.databinding.TodoDialogSelectTeamBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFloatButtonBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentAssigneeListBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentCreatedBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentDetailBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentFollowedBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentFollowerListBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentMainBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentMainStaffBindingImpl;
import com.qualatec.ultratodo.databinding.TodoFragmentTaskListBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemAttachmentBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemDeleteStaffBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemStaffBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemTaskBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemTaskFollowedBindingImpl;
import com.qualatec.ultratodo.databinding.TodoItemTeamBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCheckModeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAssigneeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateAddAttachmentBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateAddDesBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateAddRepeatBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateDeadlineBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateFollowerBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreatePersonalBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateProductBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateTaskTypeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutCreateTitleEditBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailAssigneeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailAttachmentBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailDeadlineBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailDescribeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailFollowLayoutBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailHostBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailProductBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailRepeatBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutDetailTitleBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutEmptyViewBindingImpl;
import com.qualatec.ultratodo.databinding.TodoLayoutSearchBindingImpl;
import com.qualatec.ultratodo.databinding.TodoMainFragmentActionbarBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSearchFragmentMainBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorDetailCommitBothBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorDetailEditBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortStatusBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortTimeBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListDoneBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndoneBindingImpl;
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorStaffListUndonePartBindingImpl;
import com.qualatec.ultratodo.databinding.TodoTaskActionbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base class and answers only for the layouts listed in
 * its own tables. Ids or tags outside those tables give null or 0 instead of an exception, while a
 * known layout whose root tag is missing or different from the expected tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local number 1..52, and that number selects the case in
   * createBindingGroupOne or createBindingGroupTwo, so each value here must match exactly one case
   * label there. SparseIntArray.get returns 0 for an id that was never put here, and getDataBinder
   * treats that 0 as a layout this mapper does not handle. The initial capacity of 52 equals the
   * number of entries.
   */
  public static final SparseIntArray layoutIdToLocal = new SparseIntArray(52);

  static {
    // 注册资源
    layoutIdToLocal.put(R.layout.todo_activity_create_task, 1);
    // The local numbers run in order with no gaps or repeats. Adding a layout needs the next free
    // number here, a case in the group method chosen by (number - 1) / 50, and a tag entry in
    // InnerLayoutIdLookup.sKeys with the same resource id.
    layoutIdToLocal.put(R.layout.todo_content_main, 2);
    layoutIdToLocal.put(R.layout.todo_dialog_deadline, 3);
    layoutIdToLocal.put(R.layout.todo_dialog_delete_staff, 4);
    layoutIdToLocal.put(R.layout.todo_dialog_select_team, 5);
    layoutIdToLocal.put(R.layout.todo_float_button, 6);
    layoutIdToLocal.put(R.layout.todo_fragment_assignee_list, 7);
    layoutIdToLocal.put(R.layout.todo_fragment_created, 8);
    layoutIdToLocal.put(R.layout.todo_fragment_detail, 9);
    layoutIdToLocal.put(R.layout.todo_fragment_followed, 10);
    layoutIdToLocal.put(R.layout.todo_fragment_follower_list, 11);
    layoutIdToLocal.put(R.layout.todo_fragment_main, 12);
    layoutIdToLocal.put(R.layout.todo_fragment_main_staff, 13);
    layoutIdToLocal.put(R.layout.todo_fragment_task_list, 14);
    layoutIdToLocal.put(R.layout.todo_item_attachment, 15);
    layoutIdToLocal.put(R.layout.todo_item_delete_staff, 16);
    layoutIdToLocal.put(R.layout.todo_item_staff, 17);
    layoutIdToLocal.put(R.layout.todo_item_task, 18);
    layoutIdToLocal.put(R.layout.todo_item_task_followed, 19);
    layoutIdToLocal.put(R.layout.todo_item_team, 20);
    layoutIdToLocal.put(R.layout.todo_layout_check_mode, 21);
    layoutIdToLocal.put(R.layout.todo_layout_create_add_assignee, 22);
    layoutIdToLocal.put(R.layout.todo_layout_create_add_attachment, 23);
    layoutIdToLocal.put(R.layout.todo_layout_create_add_des, 24);
    layoutIdToLocal.put(R.layout.todo_layout_create_add_repeat, 25);
    layoutIdToLocal.put(R.layout.todo_layout_create_deadline, 26);
    layoutIdToLocal.put(R.layout.todo_layout_create_follower, 27);
    layoutIdToLocal.put(R.layout.todo_layout_create_personal, 28);
    layoutIdToLocal.put(R.layout.todo_layout_create_product, 29);
    layoutIdToLocal.put(R.layout.todo_layout_create_task_type, 30);
    layoutIdToLocal.put(R.layout.todo_layout_create_title_edit, 31);
    layoutIdToLocal.put(R.layout.todo_layout_detail_assignee, 32);
    layoutIdToLocal.put(R.layout.todo_layout_detail_attachment, 33);
    layoutIdToLocal.put(R.layout.todo_layout_detail_deadline, 34);
    layoutIdToLocal.put(R.layout.todo_layout_detail_describe, 35);
    layoutIdToLocal.put(R.layout.todo_layout_detail_follow_layout, 36);
    layoutIdToLocal.put(R.layout.todo_layout_detail_host, 37);
    layoutIdToLocal.put(R.layout.todo_layout_detail_product, 38);
    layoutIdToLocal.put(R.layout.todo_layout_detail_repeat, 39);
    layoutIdToLocal.put(R.layout.todo_layout_detail_title, 40);
    layoutIdToLocal.put(R.layout.todo_layout_empty_view, 41);
    layoutIdToLocal.put(R.layout.todo_layout_search, 42);
    layoutIdToLocal.put(R.layout.todo_main_fragment_actionbar, 43);
    layoutIdToLocal.put(R.layout.todo_search_fragment_main, 44);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_detail_commit_both, 45);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_detail_edit, 46);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_sort_status, 47);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_sort_time, 48);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_staff_list_done, 49);
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_staff_list_undone, 50);
    // 51 and 52 are the only numbers above 50, so these two layouts are the only ones sent to
    // createBindingGroupTwo: (51 - 1) / 50 = 1 and (52 - 1) / 50 = 1, while number 50 gives 49 /
    // 50 = 0 and stays in group one.
    layoutIdToLocal.put(R.layout.todo_sheet_behavior_staff_list_undone_part, 51);
    layoutIdToLocal.put(R.layout.todo_task_actionbar, 52);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id becomes a local
   * number, the root must carry a tag, and the group method chosen from the number compares the
   * tag text before it constructs the binding. Returns null when layoutId is not one of this
   * module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 得到本地编号
    int localizedLayoutId = layoutIdToLocal.get(layoutId);
    // A value of 0 means layoutIdToLocal has no entry for the id, since the table only holds 1 to
    // 52. Such ids skip the tag check entirely and reach the null return at the end.
    if (localizedLayoutId > 0) {
      // The tag is read before dispatch because both group methods need it to tell which layout
      // the view was built from.
      final Object tag = view.getTag();
      if (tag == null) {
        // A view from one of these layouts that has no tag stops here, before any binding class is
        // created; unknown layouts never reach this check.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // 开始匹配！每 50 个编号一组
      int index = (localizedLayoutId - 1) / 50;
      // Integer division puts numbers 1..50 in group 0 and 51..100 in group 1. For example, number
      // 1 gives 0 / 50 = 0 and number 52 gives 51 / 50 = 1. A number of 101 or more would give
      // index 2, which has no case, so control would fall to the null return.
      switch(index) {
        case 0: {
          // Group 0 covers numbers 1 to 50, which is every layout in the table except the last
          // two.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers numbers from 51, which at present means only 51 and 52.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from layoutIdToLocal and for a group index without a case. A known
    // id with a wrong tag never gets here, because the group methods throw for that.
    return null;
  }

  /**
   * 创建本地编号 1-50 的绑定
   *
   *
   * @param component  数据绑定组件
   * @param view 视图
   * @param localizedLayoutId  本地编号
   * @param tag tag
   * @return  绑定对象
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Each case accepts only the exact tag string of its layout's root, the layout name followed
    // by _0. The string constant sits on the left of equals, so a tag of any type can be compared
    // without a cast, and anything other than an equal String fails the match.
    switch(localizedLayoutId) {
      case  1: {
        if ("layout/todo_activity_create_task_0".equals(tag)) {
          return new TodoActivityCreateTaskBindingImpl(component, view);
        }
        // Throwing here instead of returning null keeps a tag mismatch on a known layout apart
        // from an unknown id, which getDataBinder answers with null.
        throw new IllegalArgumentException("The tag for todo_activity_create_task is invalid. Received: " + tag);
      }

      // Every case below follows the same pattern: one tag string, one binding class, and one
      // error that names the layout and shows the tag that was received.
      case  2: {
        if ("layout/todo_content_main_0".equals(tag)) {
          return new TodoContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_content_main is invalid. Received: " + tag);
      }

      case  3: {
        if ("layout/todo_dialog_deadline_0".equals(tag)) {
          return new TodoDialogDeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_dialog_deadline is invalid. Received: " + tag);
      }

      case  4: {
        if ("layout/todo_dialog_delete_staff_0".equals(tag)) {
          return new TodoDialogDeleteStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_dialog_delete_staff is invalid. Received: " + tag);
      }

      case  5: {
        if ("layout/todo_dialog_select_team_0".equals(tag)) {
          return new TodoDialogSelectTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_dialog_select_team is invalid. Received: " + tag);
      }

      case  6: {
        if ("layout/todo_float_button_0".equals(tag)) {
          return new TodoFloatButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_float_button is invalid. Received: " + tag);
      }

      case  7: {
        if ("layout/todo_fragment_assignee_list_0".equals(tag)) {
          return new TodoFragmentAssigneeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_assignee_list is invalid. Received: " + tag);
      }

      case  8: {
        if ("layout/todo_fragment_created_0".equals(tag)) {
          return new TodoFragmentCreatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_created is invalid. Received: " + tag);
      }

      case  9: {
        if ("layout/todo_fragment_detail_0".equals(tag)) {
          return new TodoFragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_detail is invalid. Received: " + tag);
      }

      case  10: {
        if ("layout/todo_fragment_followed_0".equals(tag)) {
          return new TodoFragmentFollowedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_followed is invalid. Received: " + tag);
      }

      case  11: {
        if ("layout/todo_fragment_follower_list_0".equals(tag)) {
          return new TodoFragmentFollowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_follower_list is invalid. Received: " + tag);
      }

      case  12: {
        if ("layout/todo_fragment_main_0".equals(tag)) {
          return new TodoFragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_main is invalid. Received: " + tag);
      }

      case  13: {
        if ("layout/todo_fragment_main_staff_0".equals(tag)) {
          return new TodoFragmentMainStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_main_staff is invalid. Received: " + tag);
      }

      case  14: {
        if ("layout/todo_fragment_task_list_0".equals(tag)) {
          return new TodoFragmentTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_fragment_task_list is invalid. Received: " + tag);
      }

      case  15: {
        if ("layout/todo_item_attachment_0".equals(tag)) {
          return new TodoItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_attachment is invalid. Received: " + tag);
      }

      case  16: {
        if ("layout/todo_item_delete_staff_0".equals(tag)) {
          return new TodoItemDeleteStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_delete_staff is invalid. Received: " + tag);
      }

      case  17: {
        if ("layout/todo_item_staff_0".equals(tag)) {
          return new TodoItemStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_staff is invalid. Received: " + tag);
      }

      case  18: {
        if ("layout/todo_item_task_0".equals(tag)) {
          return new TodoItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_task is invalid. Received: " + tag);
      }

      case  19: {
        if ("layout/todo_item_task_followed_0".equals(tag)) {
          return new TodoItemTaskFollowedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_task_followed is invalid. Received: " + tag);
      }

      case  20: {
        if ("layout/todo_item_team_0".equals(tag)) {
          return new TodoItemTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_item_team is invalid. Received: " + tag);
      }

      case  21: {
        if ("layout/todo_layout_check_mode_0".equals(tag)) {
          return new TodoLayoutCheckModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_check_mode is invalid. Received: " + tag);
      }

      case  22: {
        if ("layout/todo_layout_create_add_assignee_0".equals(tag)) {
          return new TodoLayoutCreateAddAssigneeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_add_assignee is invalid. Received: " + tag);
      }

      case  23: {
        if ("layout/todo_layout_create_add_attachment_0".equals(tag)) {
          return new TodoLayoutCreateAddAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_add_attachment is invalid. Received: " + tag);
      }

      case  24: {
        if ("layout/todo_layout_create_add_des_0".equals(tag)) {
          return new TodoLayoutCreateAddDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_add_des is invalid. Received: " + tag);
      }

      case  25: {
        if ("layout/todo_layout_create_add_repeat_0".equals(tag)) {
          return new TodoLayoutCreateAddRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_add_repeat is invalid. Received: " + tag);
      }

      case  26: {
        if ("layout/todo_layout_create_deadline_0".equals(tag)) {
          return new TodoLayoutCreateDeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_deadline is invalid. Received: " + tag);
      }

      case  27: {
        if ("layout/todo_layout_create_follower_0".equals(tag)) {
          return new TodoLayoutCreateFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_follower is invalid. Received: " + tag);
      }

      case  28: {
        if ("layout/todo_layout_create_personal_0".equals(tag)) {
          return new TodoLayoutCreatePersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_personal is invalid. Received: " + tag);
      }

      case  29: {
        if ("layout/todo_layout_create_product_0".equals(tag)) {
          return new TodoLayoutCreateProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_product is invalid. Received: " + tag);
      }

      case  30: {
        if ("layout/todo_layout_create_task_type_0".equals(tag)) {
          return new TodoLayoutCreateTaskTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_task_type is invalid. Received: " + tag);
      }

      case  31: {
        if ("layout/todo_layout_create_title_edit_0".equals(tag)) {
          return new TodoLayoutCreateTitleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_create_title_edit is invalid. Received: " + tag);
      }

      case  32: {
        if ("layout/todo_layout_detail_assignee_0".equals(tag)) {
          return new TodoLayoutDetailAssigneeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_assignee is invalid. Received: " + tag);
      }

      case  33: {
        if ("layout/todo_layout_detail_attachment_0".equals(tag)) {
          return new TodoLayoutDetailAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_attachment is invalid. Received: " + tag);
      }

      case  34: {
        if ("layout/todo_layout_detail_deadline_0".equals(tag)) {
          return new TodoLayoutDetailDeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_deadline is invalid. Received: " + tag);
      }

      case  35: {
        if ("layout/todo_layout_detail_describe_0".equals(tag)) {
          return new TodoLayoutDetailDescribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_describe is invalid. Received: " + tag);
      }

      case  36: {
        if ("layout/todo_layout_detail_follow_layout_0".equals(tag)) {
          return new TodoLayoutDetailFollowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_follow_layout is invalid. Received: " + tag);
      }

      case  37: {
        if ("layout/todo_layout_detail_host_0".equals(tag)) {
          return new TodoLayoutDetailHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_host is invalid. Received: " + tag);
      }

      case  38: {
        if ("layout/todo_layout_detail_product_0".equals(tag)) {
          return new TodoLayoutDetailProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_product is invalid. Received: " + tag);
      }

      case  39: {
        if ("layout/todo_layout_detail_repeat_0".equals(tag)) {
          return new TodoLayoutDetailRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_repeat is invalid. Received: " + tag);
      }

      // The cases stay in the same order as the put calls in the static block, which makes the
      // pairing of number and layout easy to check line by line.
      case  40: {
        if ("layout/todo_layout_detail_title_0".equals(tag)) {
          return new TodoLayoutDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_detail_title is invalid. Received: " + tag);
      }

      case  41: {
        if ("layout/todo_layout_empty_view_0".equals(tag)) {
          return new TodoLayoutEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_empty_view is invalid. Received: " + tag);
      }

      case  42: {
        if ("layout/todo_layout_search_0".equals(tag)) {
          return new TodoLayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_layout_search is invalid. Received: " + tag);
      }

      case  43: {
        if ("layout/todo_main_fragment_actionbar_0".equals(tag)) {
          return new TodoMainFragmentActionbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_main_fragment_actionbar is invalid. Received: " + tag);
      }

      case  44: {
        if ("layout/todo_search_fragment_main_0".equals(tag)) {
          return new TodoSearchFragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_search_fragment_main is invalid. Received: " + tag);
      }

      // The sheet layouts from 45 onward still fit under the 50 limit of this group, except for
      // the two numbered 51 and 52.
      case  45: {
        if ("layout/todo_sheet_behavior_detail_commit_both_0".equals(tag)) {
          return new TodoSheetBehaviorDetailCommitBothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_detail_commit_both is invalid. Received: " + tag);
      }

      case  46: {
        if ("layout/todo_sheet_behavior_detail_edit_0".equals(tag)) {
          return new TodoSheetBehaviorDetailEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_detail_edit is invalid. Received: " + tag);
      }

      case  47: {
        if ("layout/todo_sheet_behavior_sort_status_0".equals(tag)) {
          return new TodoSheetBehaviorSortStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_sort_status is invalid. Received: " + tag);
      }

      case  48: {
        if ("layout/todo_sheet_behavior_sort_time_0".equals(tag)) {
          return new TodoSheetBehaviorSortTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_sort_time is invalid. Received: " + tag);
      }

      case  49: {
        if ("layout/todo_sheet_behavior_staff_list_done_0".equals(tag)) {
          return new TodoSheetBehaviorStaffListDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_staff_list_done is invalid. Received: " + tag);
      }

      case  50: {
        if ("layout/todo_sheet_behavior_staff_list_undone_0".equals(tag)) {
          return new TodoSheetBehaviorStaffListUndoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_staff_list_undone is invalid. Received: " + tag);
      }

    }
    // Reached only for a number that has no case here, for example one above 50 passed in
    // directly. getDataBinder itself sends only numbers 1..50 to this method.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id through
   * InnerLayoutIdLookup.sKeys. A result of 0 means the tag is not one of this module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Reads BrIdLookup.brIdToName, where only id 0 has a name. SparseArray.get returns null for
    // every other id.
    return BrIdLookup.brIdToName.get(id);
  }

  /**
   * 创建本地编号 51-52 的绑定
   *
   *
   * @param component  数据绑定组件
   * @param view 视图
   * @param localizedLayoutId  本地编号
   * @param tag tag
   * @return  绑定对象
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Only 51 and 52 have cases here. Any other number falls through to the null return at the
    // end.
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/todo_sheet_behavior_staff_list_undone_part_0".equals(tag)) {
          return new TodoSheetBehaviorStaffListUndonePartBindingImpl(component, view);
        }
        // As in group one, a known layout with the wrong tag throws and does not return null.
        throw new IllegalArgumentException("The tag for todo_sheet_behavior_staff_list_undone_part is invalid. Received: " + tag);
      }

      case  52: {
        // Number 52 is the last entry in layoutIdToLocal and in InnerLayoutIdLookup.sKeys. Its tag
        // string must stay identical in all three places.
        if ("layout/todo_task_actionbar_0".equals(tag)) {
          return new TodoTaskActionbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for todo_task_actionbar is invalid. Received: " + tag);
      }

    }
    // Reached only for numbers other than 51 and 52, which getDataBinder does not send here as
    // long as the table stops at 52.
    return null;
  }

  /**
   * Overload that takes an array of root views. The tag check uses the first element of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index access below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an id missing from the table reads as 0 and
    // skips the tag check.
    int localizedLayoutId = layoutIdToLocal.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag raises a
      // RuntimeException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the mappers of the packages this module depends on, with a new instance of each on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of add calls below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The base adapters mapper from the data binding library comes first. The other entries are
    // each package's own DataBinderMapperImpl, named by full package because they all share this
    // class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.rtclib.DataBinderMapperImpl());
    result.add(new com.qualatec.baselib.DataBinderMapperImpl());
    result.add(new com.qualatec.im.db.DataBinderMapperImpl());
    result.add(new com.qualatec.protocol.DataBinderMapperImpl());
    result.add(new com.qualatec.status.multiplatform.DataBinderMapperImpl());
    result.add(new com.qualatec.ultracommon.DataBinderMapperImpl());
    result.add(new com.qualatec.ultralib.DataBinderMapperImpl());
    result.add(new com.qualatec.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new io.rong.libcore.DataBinderMapperImpl());
    // A new ArrayList is built on each call, so each caller gets a list of its own.
    return result;
  }

  /**
   * Holds the names that convertBrIdToString returns. Being a nested static class, it runs its
   * static block the first time it is used.
   */
  public static class BrIdLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<>(1);
    static {
      // Id 0 maps to "_all". No other id has an entry, so every other id reads back as null.
      brIdToName.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId, which is the reverse of the keys in
   * layoutIdToLocal. Its keys must be the same strings that the group methods compare against, or
   * getLayoutId and getDataBinder would disagree about a layout. It is initialised the first time
   * getLayoutId reads sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 52 up to a 64-slot table with a threshold of 0.75 × 64 = 48,
     * so the table resizes once during the 52 puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<>(52);
    // 注册一堆layout
    static {
      // Each key is the tag text of a layout's root, the layout name plus _0, and it is paired
      // with the same R.layout id used in layoutIdToLocal.
      sKeys.put("layout/todo_activity_create_task_0", R.layout.todo_activity_create_task);
      sKeys.put("layout/todo_content_main_0", R.layout.todo_content_main);
      sKeys.put("layout/todo_dialog_deadline_0", R.layout.todo_dialog_deadline);
      sKeys.put("layout/todo_dialog_delete_staff_0", R.layout.todo_dialog_delete_staff);
      sKeys.put("layout/todo_dialog_select_team_0", R.layout.todo_dialog_select_team);
      sKeys.put("layout/todo_float_button_0", R.layout.todo_float_button);
      sKeys.put("layout/todo_fragment_assignee_list_0", R.layout.todo_fragment_assignee_list);
      sKeys.put("layout/todo_fragment_created_0", R.layout.todo_fragment_created);
      sKeys.put("layout/todo_fragment_detail_0", R.layout.todo_fragment_detail);
      sKeys.put("layout/todo_fragment_followed_0", R.layout.todo_fragment_followed);
      sKeys.put("layout/todo_fragment_follower_list_0", R.layout.todo_fragment_follower_list);
      sKeys.put("layout/todo_fragment_main_0", R.layout.todo_fragment_main);
      sKeys.put("layout/todo_fragment_main_staff_0", R.layout.todo_fragment_main_staff);
      sKeys.put("layout/todo_fragment_task_list_0", R.layout.todo_fragment_task_list);
      sKeys.put("layout/todo_item_attachment_0", R.layout.todo_item_attachment);
      sKeys.put("layout/todo_item_delete_staff_0", R.layout.todo_item_delete_staff);
      sKeys.put("layout/todo_item_staff_0", R.layout.todo_item_staff);
      sKeys.put("layout/todo_item_task_0", R.layout.todo_item_task);
      sKeys.put("layout/todo_item_task_followed_0", R.layout.todo_item_task_followed);
      sKeys.put("layout/todo_item_team_0", R.layout.todo_item_team);
      sKeys.put("layout/todo_layout_check_mode_0", R.layout.todo_layout_check_mode);
      sKeys.put("layout/todo_layout_create_add_assignee_0", R.layout.todo_layout_create_add_assignee);
      sKeys.put("layout/todo_layout_create_add_attachment_0", R.layout.todo_layout_create_add_attachment);
      sKeys.put("layout/todo_layout_create_add_des_0", R.layout.todo_layout_create_add_des);
      sKeys.put("layout/todo_layout_create_add_repeat_0", R.layout.todo_layout_create_add_repeat);
      sKeys.put("layout/todo_layout_create_deadline_0", R.layout.todo_layout_create_deadline);
      sKeys.put("layout/todo_layout_create_follower_0", R.layout.todo_layout_create_follower);
      sKeys.put("layout/todo_layout_create_personal_0", R.layout.todo_layout_create_personal);
      sKeys.put("layout/todo_layout_create_product_0", R.layout.todo_layout_create_product);
      sKeys.put("layout/todo_layout_create_task_type_0", R.layout.todo_layout_create_task_type);
      sKeys.put("layout/todo_layout_create_title_edit_0", R.layout.todo_layout_create_title_edit);
      sKeys.put("layout/todo_layout_detail_assignee_0", R.layout.todo_layout_detail_assignee);
      sKeys.put("layout/todo_layout_detail_attachment_0", R.layout.todo_layout_detail_attachment);
      sKeys.put("layout/todo_layout_detail_deadline_0", R.layout.todo_layout_detail_deadline);
      sKeys.put("layout/todo_layout_detail_describe_0", R.layout.todo_layout_detail_describe);
      sKeys.put("layout/todo_layout_detail_follow_layout_0", R.layout.todo_layout_detail_follow_layout);
      sKeys.put("layout/todo_layout_detail_host_0", R.layout.todo_layout_detail_host);
      sKeys.put("layout/todo_layout_detail_product_0", R.layout.todo_layout_detail_product);
      sKeys.put("layout/todo_layout_detail_repeat_0", R.layout.todo_layout_detail_repeat);
      sKeys.put("layout/todo_layout_detail_title_0", R.layout.todo_layout_detail_title);
      sKeys.put("layout/todo_layout_empty_view_0", R.layout.todo_layout_empty_view);
      sKeys.put("layout/todo_layout_search_0", R.layout.todo_layout_search);
      sKeys.put("layout/todo_main_fragment_actionbar_0", R.layout.todo_main_fragment_actionbar);
      sKeys.put("layout/todo_search_fragment_main_0", R.layout.todo_search_fragment_main);
      sKeys.put("layout/todo_sheet_behavior_detail_commit_both_0", R.layout.todo_sheet_behavior_detail_commit_both);
      sKeys.put("layout/todo_sheet_behavior_detail_edit_0", R.layout.todo_sheet_behavior_detail_edit);
      sKeys.put("layout/todo_sheet_behavior_sort_status_0", R.layout.todo_sheet_behavior_sort_status);
      sKeys.put("layout/todo_sheet_behavior_sort_time_0", R.layout.todo_sheet_behavior_sort_time);
      sKeys.put("layout/todo_sheet_behavior_staff_list_done_0", R.layout.todo_sheet_behavior_staff_list_done);
      sKeys.put("layout/todo_sheet_behavior_staff_list_undone_0", R.layout.todo_sheet_behavior_staff_list_undone);
      sKeys.put("layout/todo_sheet_behavior_staff_list_undone_part_0", R.layout.todo_sheet_behavior_staff_list_undone_part);
      // This is the last of the 52 entries. Its key must stay identical to the string that case 52
      // in createBindingGroupTwo compares against.
      sKeys.put("layout/todo_task_actionbar_0", R.layout.todo_task_actionbar);
    }
  }
}
