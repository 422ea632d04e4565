/*
 * Gives InputHandler no-op defaults: lines, closing and inline parsing do nothing, and no blocks,
 * children or lazy lines are accepted. Subclasses still supply getBlock and findSpan.
 */
package app.parse;

import app.inline.InlineParser;
import markdown.node.Block;

public abstract class BaseInputHandler implements InputHandler {

    @Override
    public void addLine(CharSequence line) {
    }

    @Override
    public boolean canAccept(Block block) {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public void parseInlines(InlineParser parser) {
    }

    @Override
    public boolean acceptsChildren() {
        return false;
    }

    @Override
    public boolean acceptsLazyLines() {
        return false;
    }
}
