/*
 * Enumerates the search result tabs, each carrying its integer index, from 0 for combined results
 * to 5 for broadcasts.
 */
package com.qualatec.im.search.model;

public enum ShowIndex {
    /**
     * 显示合并搜索结果
     */
    ALL(0),
    /**
     * 只显示联系人搜索结果
     */
    CONTACT(1),
    GROUP(2),
    MESSAGE(3),
    OFFICIAL_ACCOUNT(4),

    BROADCAST(5);
    private final int mIndex;

    ShowIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
