package markdown.node;

/**
 * 纯文本 HTML
 * A HTML block node.
 */
public class HtmlBlock extends Block {

    /**
     * Raw HTML of the whole block.
     */
    public String literal;

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitHtmlBlock(this);
    }
}
