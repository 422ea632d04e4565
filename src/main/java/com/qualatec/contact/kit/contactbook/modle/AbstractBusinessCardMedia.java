/*
 * Holds one media content object, set in the constructor, and exposes it through a getter only.
 */
package com.qualatec.contact.kit.contactbook.modle;

public class AbstractBusinessCardMedia {
    private AbstractContactMediaMessageContent mContent;

    public AbstractBusinessCardMedia(AbstractContactMediaMessageContent content) {
        this.mContent = content;
    }

    public AbstractContactMediaMessageContent getContent() {
        return mContent;
    }
}
