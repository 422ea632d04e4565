package markdown.node;

/**
 *  内联代码
 * An inline code node.
 */
public class Code extends Node {

    @Override
    public void accept(Visitor visitor) {
        visitor.visitCode(this);
    }

    /**
     * Literal content of the inline code node.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Literal content of the inline code node.
     */
    public void setLiteral(String literal) {
        this.literal = literal;
    }

    /**
     * Content of the inline code span. It is null until set.
     */
    public String literal;
}
