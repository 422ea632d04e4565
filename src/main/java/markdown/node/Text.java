package markdown.node;

/**
 *  文本
 * A text content node.
 */
public class Text extends Node {

    public Text() {
    }

    /**
     * Create a text node with the literal string content.
     *
     * @param literal literal string content
     */
    public Text(String literal) {
        this.literal = literal;
    }

    @Override
    public void accept(Visitor visitor) {
//        具体实现交给自定义的 Visitor
        visitor.visitText(this);
    }

    /**
     * For example, new Text("hi") prints as "Text{literal=hi}".
     */
    @Override
    public String describe() {
        return "literal=" + literal;
    }

    /**
     * Literal text content.
     */
    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    /**
     * Null with the no-arg constructor, so describe prints "literal=null".
     */
    public String literal;
}
