/*
 * Callback contract that hands back the list of attachment media chosen when a gallery selection
 * finishes.
 */
package com.qualatec.protocol.widget.interf;

import com.qualatec.protocol.widget.model.AttachmentMedia;

import java.util.List;

public interface IGallerySelectListCompleteCallback {
    void onSelectedComplete(List<AttachmentMedia> attachmentMediaList);
}
