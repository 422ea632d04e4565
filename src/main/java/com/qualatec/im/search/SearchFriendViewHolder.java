/*
 * View holder typed to SearchModel; its protected constructor passes null up to BaseViewHolder.
 */
package com.qualatec.im.search;

import com.qualatec.im.base.BaseViewHolder;
import com.qualatec.im.search.model.SearchModel;

public class SearchFriendViewHolder extends BaseViewHolder<SearchModel> {

    protected SearchFriendViewHolder() {
        super(null);
    }
}
