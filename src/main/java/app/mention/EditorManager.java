package app.mention;

import com.qualatec.im.feature.mention.MentionBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The input editors that hold mentions, the one in front on top (a conversation's input, then a
 * picture preview or sight recording opened over it).
 */
public class EditorManager {

    private static final EditorManager INSTANCE = new EditorManager();

    private final Stack<MentionEditor> editorStack = new Stack<>();

    public static EditorManager getInstance() {
        return INSTANCE;
    }

    public Stack<MentionEditor> getEditorStack() {
        return editorStack;
    }

    /**
     * Drops the mention from the editor in front; nothing happens when no editor is open.
     */
    public void unregisterMention(MentionBlock mention) {
        synchronized (editorStack) {
            if (!editorStack.isEmpty()) {
                editorStack.peek().removeMention(mention);
            }
        }
    }

    /**
     * The text to send: every "@name" that a mention shows becomes "@userId", the form that
     * received messages carry (MentionHelper.markMentions turns it back). "@All" (userId -1)
     * stays as it is. Blocks are applied from the end so that earlier offsets stay valid; a block
     * whose range no longer holds its name is looked up by its text.
     */
    public String replaceMentions(List<MentionBlock> mentions, String text) {
        if (text == null || mentions == null || mentions.isEmpty()) {
            return text;
        }
        List<MentionBlock> blocks = new ArrayList<>(mentions);
        Collections.sort(blocks, (a, b) -> Integer.compare(b.start, a.start));
        StringBuilder out = new StringBuilder(text);
        for (MentionBlock block : blocks) {
            if (block == null || block.userId == null || "-1".equals(block.userId)) {
                continue;
            }
            String shown = "@" + block.name;
            int start = block.start;
            if (start < 0 || start + shown.length() > out.length()
                    || !out.substring(start, start + shown.length()).equals(shown)) {
                start = out.indexOf(shown);
                if (start < 0) {
                    continue;
                }
            }
            out.replace(start, start + shown.length(), "@" + block.userId);
        }
        return out.toString();
    }

    /** {@link #replaceMentions} over the mentions that the holder keeps. */
    public String encodeMentions(MentionHolder holder, String text) {
        return replaceMentions(holder == null ? null : holder.mentions, text);
    }
}
