/*
 * Holds one editor's mention state: a lazily created list of blocks, the EditText and its text,
 * and a view tag. The list methods synchronize on the instance.
 */
package app.mention;

import android.widget.EditText;

import com.qualatec.im.feature.mention.MentionBlock;

import java.util.ArrayList;
import java.util.List;

public class MentionEditor {
    public List<MentionBlock> mentionBlocks;
    public EditText editText;
    public String text;
    public String viewTag = "VIEW_TAG_CONVERSATION";

    public synchronized List<MentionBlock> getMentions()
    {
        if(mentionBlocks == null)
            mentionBlocks = new ArrayList<>();

        return mentionBlocks;
    }

    /**
     * Drops the value silently until getMentions or setMentions has created a list.
     */
    public synchronized void addMention(MentionBlock value)
    {
        if(mentionBlocks != null)
            mentionBlocks.add(value);
    }

    public synchronized void setMentions(List<MentionBlock> value)
    {
        mentionBlocks = value;
    }

    public synchronized void removeMention(MentionBlock value)
    {
        if(mentionBlocks != null)
            mentionBlocks.remove(value);
    }

    public synchronized void clearMentions()
    {
        if(mentionBlocks != null)
            mentionBlocks.clear();
    }

    /**
     * True for any tag other than the two media tags, including the default conversation tag and
     * null.
     */
    public boolean isNotMediaView()
    {
        return !"VIEW_TAG_PIC_PREVIEW".equals(viewTag)
                && !"VIEW_TAG_SIGHT_RECORD".equals(viewTag);
    }
}
