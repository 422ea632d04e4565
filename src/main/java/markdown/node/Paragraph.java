package markdown.node;

/**
 *  段落
 * A paragraph (a textual block).
 */
public class Paragraph extends Block {

    /**
     * Holds inline children such as Text and Emphasis, as in the Block example.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitParagraph(this);
    }
}
