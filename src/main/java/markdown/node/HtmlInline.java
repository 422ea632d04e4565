package markdown.node;

/**
 *  内联
 * A raw HTML inline node.
 */
public class HtmlInline extends Node {

    /**
     * Raw HTML text as it appears in the source.
     */
    public String literal;

    @Override
    public void accept(Visitor visitor) {
        visitor.visitHtmlInline(this);
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }
}
