/*
 * View holder typed to SearchConversationModel; its protected no-argument constructor passes null
 * to the BaseViewHolder constructor.
 */
package com.qualatec.im.search;

import com.qualatec.im.base.BaseViewHolder;
import com.qualatec.im.search.model.SearchConversationModel;

public class SearchConversationViewHolder extends BaseViewHolder<SearchConversationModel> {

    protected SearchConversationViewHolder() {
        super(null);
    }
}
