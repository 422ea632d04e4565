/*
 * Wraps one matched message with the sender name, portrait URL, search text and organisation short
 * name it is shown with. The activities take the message's type, target, channel and sent time
 * from the bean and the name from getName() to open the chat at that message.
 */
package com.qualatec.im.search.model;

import io.rong.imlib.model.Message;

public class SearchMessageModel extends SearchModel<Message> {
    private final String name;
    private final String orgShortName;
    private final String portraitUrl;
    private final String search;

    public SearchMessageModel(Message bean, int position, String name, String portraitUrl, String search, String orgShortName) {
        super(bean, position);
        this.name = name;
        this.portraitUrl = portraitUrl;
        this.search = search;
        this.orgShortName = orgShortName;
    }

    public String getName() {
        return name;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSearch() {
        return search;
    }
}
