package com.qualatec.contact.kit.contactbook.ui;

/**
 * 联系人列表Fragment的基类
 */
public abstract class BaseAbsContactHierarchyListFragment extends BaseFragment {

    public BaseAbsContactHierarchyListFragment() {
    }

    /**
     * Raw ItemClickListener type, so the item type is not checked when it is called.
     */
    public ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * 获取标题
     */
    public abstract String getTitle();

    /**
     * 获取副标题
     */
    public abstract String getSubtitle();

    /**
     * The org whose hierarchy this list shows.
     */
    public abstract String getOrgCode();

    /**
     * The department this list shows (the org code at the top level).
     */
    public abstract String getDepartmentCode();

    /**
     * 条目点击监听
     */
    public interface ItemClickListener<ITEM_DATA> {
        public void onItemClick(ITEM_DATA entity);
    }

    public BaseAbsContactHierarchyListFragment(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Fragment的类型
     */
    public enum FragmentType {

        FRAGMENT_TYPE_ORG,// 公司根列表

        FRAGMENT_TYPE_DEPARTMENT,//部门列表

        ;

        /**
         * Builds a new array on every call, in declaration order.
         */
        public static FragmentType[] getAllTypes() {
            return new FragmentType[] {FRAGMENT_TYPE_ORG, FRAGMENT_TYPE_DEPARTMENT};
        }
    }

}
