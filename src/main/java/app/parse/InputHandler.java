package app.parse;

import app.inline.InlineParser;
import markdown.node.Block;

/**
 * Contract for a handler that builds one Block from lines, then parses its inlines and is closed.
 */
public interface InputHandler {

    Block getBlock();

    Span findSpan(Cursor2 cursor);

    void parseInlines(InlineParser parser);

    void addLine(CharSequence line);

    void close();

    boolean canAccept(Block block);

    boolean acceptsLazyLines();

    boolean acceptsChildren();
}
