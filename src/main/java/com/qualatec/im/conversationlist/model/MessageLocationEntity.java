/*
 * Mutable holder that locates one UiMessage: its position in a list, its position in a detail
 * page, and whether the view should jump to that detail page. The fields are package-private, so
 * classes in this package can also read them directly.
 */
package com.qualatec.im.conversationlist.model;

import com.qualatec.imkit.model.UiMessage;

public class MessageLocationEntity {
    int position;
    int positionInDetailPage;
    UiMessage uiMessage;
    /**
     * Defaults to false; positionInDetailPage likewise stays 0 unless it is set.
     */
    boolean needJumpToDetail = false;

    public MessageLocationEntity() {

    }
    /**
     * Sets only the list position and message; the detail position stays 0 and the jump flag stays
     * false.
     */
    public MessageLocationEntity(int position, UiMessage uiMessage) {
        this.position = position;
        this.uiMessage = uiMessage;
    }


    public int getPosition() {
        return position;
    }

    public int getPositionInDetailPage() {
        return positionInDetailPage;
    }

    public UiMessage getUiMessage() {
        return uiMessage;
    }

    public boolean isNeedJumpToDetail() {
        return needJumpToDetail;
    }

    public void setNeedJumpToDetail(boolean needJumpToDetail) {
        this.needJumpToDetail = needJumpToDetail;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionInDetailPage(int positionInDetailPage) {
        this.positionInDetailPage = positionInDetailPage;
    }

    public void setUiMessage(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }
}
