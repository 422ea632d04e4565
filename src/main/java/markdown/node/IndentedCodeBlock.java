/*
 * Indented code block node that stores its code text as one literal string, which is null until
 * setLiteral is called.
 */
package markdown.node;

/**
 *  默认代码类型
 * An indented code block.
 */
public class IndentedCodeBlock extends Block {

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitIndentedCodeBlock(this);
    }

    public String literal;
}
