package app.chat.provider;

/**
 * How BaseMessageItemProvider lays out one message row for a provider: which parts of the row it
 * shows (portrait, bubble, warning, progress, read state, forward icon, sender name) and which bubble it draws.
 * Each provider sets its fields once when it is made; every row that provider binds shares them.
 */
public class ItemProviderConfig {

    /** The sender's portrait beside received messages (group-like conversations only). */
    public boolean showPortrait = true;

    /** The ordinary chat bubble behind the content. */
    public boolean showContentBubble = true;

    /** The media bubble (image, video), used when showContentBubble is off. */
    public boolean showMediaBubble = false;

    /** With showMediaBubble: the ordinary left/right bubble drawables instead of the media ones. */
    public boolean useDefaultBubble = false;

    /** The sticker layout: no bubble unless the sticker quotes a message. */
    public boolean stickerStyle = false;

    /** The warning icon of a sent message that failed or was cancelled. */
    public boolean showWarning = true;

    /** The sending progress of a sent message. */
    public boolean showProgress = true;

    /** The sent / received / read ticks of a sent message. */
    public boolean showReadState = true;

    /** The quick-forward icon beside a sent or received message. */
    public boolean showForwardIcon = true;

    /** The sender's name above a received message (where the list shows nicknames). */
    public boolean showSenderName = true;

    /** Whether a provider that draws its own layout puts the base bubble behind it. */
    public boolean useBaseBubble = true;
}
