/*
 * Immutable pair of a link preview and a flag saying whether a loading indicator should show; the
 * constructor sets both once.
 */
package com.qualatec.im.conversation.model;

import com.qualatec.baselib.linkpreview.LinkPreview;

public class LinkPreviewState {

    private boolean showLoading;
    private LinkPreview linkInfo;

    public LinkPreviewState(LinkPreview linkInfo, boolean showLoading) {
        this.linkInfo = linkInfo;
        this.showLoading = showLoading;
    }

    public LinkPreview getLinkInfo() {
        return linkInfo;
    }

    public boolean isShowLoading() {
        return showLoading;
    }
}
