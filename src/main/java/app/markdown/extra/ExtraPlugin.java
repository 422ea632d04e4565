package app.markdown.extra;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.SoftLineBreak;

/**
 * A line break typed in a message stays a line break: markdown would join the lines with a space.
 */
public class ExtraPlugin extends AbstractMarkwonPlugin {

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(SoftLineBreak.class, new MarkwonVisitor.NodeVisitor<SoftLineBreak>() {
            @Override
            public void visit(@NonNull MarkwonVisitor visitor, @NonNull SoftLineBreak softLineBreak) {
                visitor.forceNewLine();
            }
        });
    }
}
