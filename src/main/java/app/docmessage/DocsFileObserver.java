/*
 * Stores every argument of one thumbnail load at construction and, each time the observed source
 * emits, passes them unchanged to the provider's loadThumbnail with the emitted value as the final
 * argument. The observer uses the raw Observer type, so onChanged casts the value to String, and a
 * value of any other type fails with ClassCastException.
 */
package app.docmessage;

import androidx.lifecycle.Observer;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;

/** Hands each observed value (the current user id) on to {@link DocFileMessageProvider#loadThumbnail}. */
public final class DocsFileObserver implements Observer {
    public final boolean isPreferImport;
    public final BeemDocsFileMessage docsMessage;
    public final String fileType;
    public final String fromUid;
    public final String fileName;
    public final int chatType;
    public final String uid;
    public final String channelId;
    public final String targetId;
    public final ViewHolder parentHolder;
    public final int fromIso;
    public final boolean isSend;
    public final UiMessage uiMessage;
    public final DocFileMessageProvider provider;

    /**
     * Each argument lands unchanged in its matching field. The parameter order differs from the
     * field order, so callers must follow the parameter list.
     */
    public DocsFileObserver(DocFileMessageProvider docFileMessageProvider, String uid, UiMessage uiMessage, ViewHolder viewHolder, BeemDocsFileMessage docsFileMessage, String fileType, boolean isSend, int fromIso, String fileName, String channelId, int chatType, String targetId, boolean isPreferImport, String fromUid) {
        this.provider = docFileMessageProvider;
        this.uid = uid;
        this.uiMessage = uiMessage;
        this.parentHolder = viewHolder;
        this.docsMessage = docsFileMessage;
        this.fileType = fileType;
        this.isSend = isSend;
        this.fromIso = fromIso;
        this.fileName = fileName;
        this.channelId = channelId;
        this.chatType = chatType;
        this.targetId = targetId;
        this.isPreferImport = isPreferImport;
        this.fromUid = fromUid;
    }

    @Override
    public final void onChanged(Object userId) {
        // Fields go out in the constructor's parameter order. A null emission reaches
        // loadThumbnail as null, because casting null to String succeeds.
        this.provider.loadThumbnail(this.uid, this.uiMessage, this.parentHolder, this.docsMessage, this.fileType, this.isSend, this.fromIso, this.fileName, this.channelId, this.chatType, this.targetId, this.isPreferImport, this.fromUid, (String) userId);
    }
}
