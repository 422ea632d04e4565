/*
 * Pairs a page of rows with a state: INIT_LIST for a first load that replaces the list, or
 * LOAD_MORE for a further page appended to it.
 */
package com.qualatec.im.mediamodule.model;

import java.util.List;

public class RefreshData<T> {
    private int state;
    private List<T> data;

    public RefreshData(int state, List<T> data) {
        this.state = state;
        this.data = data;
    }

    public List<T> getData() {
        return this.data;
    }

    public int getState() {
        return this.state;
    }

    public final static int INIT_LIST = 1;  //加载初始化数据
    public final static int LOAD_MORE = 2;  //加载更多数据

}
