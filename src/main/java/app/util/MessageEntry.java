package app.util;

/**
 * Plain mutable record of text, a timestamp, extra data and a read flag. The text and extra
 * getters turn null into "", so callers never see null from them.
 */
public class MessageEntry {


    public String text;

    public long timestamp;

    public String extra;

    public boolean read;




    public String getText() {
        return text== null? "": text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getExtra() {
        return extra == null? "": extra;
    }

    public boolean isRead() {
        return read;
    }

    public void setText(String text) {
        this.text = text;
    }


    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }


    /** For a file entry (UriUtils.getFileInfo): the size in bytes, which it keeps in timestamp. */
    public long getSize() {
        // This is the same field that getTimestamp and setTimestamp use, so setting one changes
        // the other.
        return timestamp;
    }
}
