/*
 * View holder typed to SearchMessageModel; its protected constructor passes null to the
 * BaseViewHolder constructor.
 */
package com.qualatec.im.search;

import com.qualatec.im.base.BaseViewHolder;
import com.qualatec.im.search.model.SearchMessageModel;

public class SearchMessageViewHolder extends BaseViewHolder<SearchMessageModel> {

    protected SearchMessageViewHolder() {
        super(null);
    }
}
