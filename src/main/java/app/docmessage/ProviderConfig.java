package app.docmessage;

/**
 * How StarBaseMessageItemProvider lays out a row of the starred-messages list for one provider:
 * which bubble it draws behind the content and which parts it shows. Each provider sets its
 * fields once when it is made.
 */
public class ProviderConfig {

    /** The plain send/receive bubble (the default). */
    public boolean simpleBubble = true;

    /** The media bubble (image, video) with the time drawn over the content. */
    public boolean bubbleStyle = false;

    /** With bubbleStyle: the plain bubble drawables instead of the media ones. */
    public boolean bubbleLeftStyle = false;

    /** The sticker layout: no bubble unless the sticker quotes a message. */
    public boolean stickerBubble = false;

    /** The sender's portrait. */
    public boolean showAvatar = true;

    /** The quick-forward icon beside a sent message. */
    public boolean showForward = true;

    /**
     * Flags the providers set as the chat's rows set theirs (read state, progress, warning, link preview, the
     * sender's name, a full-width row ...). The starred row draws none of these parts, so nothing reads them.
     */
    public boolean showReadState, showProgress, showHighlight, showMediaLoadState, showBubble, showSender, showName,
            showSenderName, showSenderInfo, showNameLabel, showPortrait, showTime, showTimeHeader, showStatus,
            showSentStatus, showReadStatus, showReadMsgView, showUnreadMsgView, showWarning, showLinkPreview,
            showBubbleBackground, showAvatarBorder, showSummaryContent, showFooter, fullWidth, hasTextContent,
            isFileMessage, isMediaMessage, selfDrawTimeLayout, customWarningContent;
}
