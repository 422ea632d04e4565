package markdown.node;

/**
 *  引用
 * A block quote (<code>&gt; foo</code>).
 */
public class BlockQuote extends Block {

    /**
     * Dispatches to visitBlockQuote. Its children are the quoted blocks.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitBlockQuote(this);
    }
}
