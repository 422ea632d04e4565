/*
 * Integer codes for how the combined search result area is shown: normal, error retry, no-network
 * retry, no results, or results. The nested Value annotation lets lint check that only these five
 * codes are passed.
 */
package com.qualatec.im.search.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchAllResultShowType {
    /*普通展示*/
    public final static int SEARCH_RESULT_NORMAL = 0;
    /*错误重试*/
    public final static int SEARCH_RESULT_ERROR = 1;
    /*无网络重试*/
    public final static int SEARCH_RESULT_NET_ERROR = 2;
    /*没有搜索结果*/
    public final static int SEARCH_RESULT_NO_DATA = 3;
    /*有搜索结果*/
    public final static int SEARCH_RESULT_HAS_DATA = 4;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SEARCH_RESULT_NORMAL, SEARCH_RESULT_ERROR, SEARCH_RESULT_NET_ERROR, SEARCH_RESULT_NO_DATA, SEARCH_RESULT_HAS_DATA})
    public @interface Value {
    }
}
