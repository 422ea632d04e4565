/*
 * Holds one conversation-level search match for display: the SDK result as the bean, a highlighted
 * name, the portrait URL, an organisation short name and the keyword that produced it.
 * SearchActivity reads the bean's match count and conversation, and passes the stored filter on so
 * a drill-down message search starts with the same keyword.
 */
package com.qualatec.im.search.model;

import android.text.SpannableString;

import io.rong.imlib.model.SearchConversationResult;

public class SearchConversationModel extends SearchModel<SearchConversationResult> {
    /**
     * Styled text, so callers that need a plain String (such as startConversation) call toString()
     * on it.
     */
    private final SpannableString name;
    private final String orgShortName;
    private final String portraitUrl;
    private final String filter;

    public SearchConversationModel(SearchConversationResult bean,
                                   int position,
                                   String filter,
                                   SpannableString name,
                                   String portraitUrl,
                                   String orgShortName) {
        super(bean, position);
        this.filter = filter;
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.orgShortName = orgShortName;
        // Fixed inherited priority for every conversation match; message models leave it at the
        // base default.
        priority = 3;
    }

    public String getFilter() {
        return filter;
    }

    public SpannableString getName() {
        return name;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }


}
