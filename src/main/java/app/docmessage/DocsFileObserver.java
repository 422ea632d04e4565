package app.docmessage;

import androidx.lifecycle.Observer;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;

/** Hands each observed value (the current user id) on to {@link DocFileMessageProvider#loadThumbnail}. */
public final class DocsFileObserver implements Observer {
    /**
     * Every field is fixed at construction, so each change is handled with the same values.
     */
    public final boolean downloadFinished;
    public final BeemDocsFileMessage docsMessage;
    public final String downloadPath;
    public final String errorMessage;
    public final String extraInfo;
    public final int fileSize;
    public final String filename;
    public final String imageMimeType;
    public final String localPath;
    public final ViewHolder parentHolder;
    public final int position;
    public final boolean showProgress;
    public final UiMessage uiMessage;
    public final DocFileMessageProvider provider;

    /**
     * Arguments map in order: str is filename, str2 downloadPath, z showProgress, i position, str3
     * extraInfo, str4 imageMimeType, i2 fileSize, str5 localPath, z2 downloadFinished, str6
     * errorMessage.
     */
    public DocsFileObserver(DocFileMessageProvider docFileMessageProvider, String str, UiMessage uiMessage, ViewHolder viewHolder, BeemDocsFileMessage docsFileMessage, String str2, boolean z, int i, String str3, String str4, int i2, String str5, boolean z2, String str6) {
        this.provider = docFileMessageProvider;
        this.filename = str;
        this.uiMessage = uiMessage;
        this.parentHolder = viewHolder;
        this.docsMessage = docsFileMessage;
        this.downloadPath = str2;
        this.showProgress = z;
        this.position = i;
        this.extraInfo = str3;
        this.imageMimeType = str4;
        this.fileSize = i2;
        this.localPath = str5;
        this.downloadFinished = z2;
        this.errorMessage = str6;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is cast to String and passed last. Any other type throws
        // ClassCastException, and null is passed on as null.
        this.provider.loadThumbnail(this.filename, this.uiMessage, this.parentHolder, this.docsMessage, this.downloadPath, this.showProgress, this.position, this.extraInfo, this.imageMimeType, this.fileSize, this.localPath, this.downloadFinished, this.errorMessage, (String) obj);
    }
}
