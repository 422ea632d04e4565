/*
 * Abstract base for contact hierarchy list fragments: holds a public item-selection listener that
 * subclasses invoke, and an enum telling organisation views from department views.
 */
package com.qualatec.contacts2b.ui.fragment;

import com.qualatec.im.base.BaseFragment;

public abstract class BaseAbsContactHierarchyListFragment extends BaseFragment {
    public ItemSelectListener listener;

    // 类型 部门 组织
    public  enum  FragmentType {
        FRAGMENT_TYPE_ORG,// 组织
        FRAGMENT_TYPE_DEPARTMENT// 部门
    }

    public ItemSelectListener getListener() {
        return listener;
    }

    public interface ItemSelectListener<ITEM_DATA> {
        void onItemSelected(ITEM_DATA data);
    }
}
