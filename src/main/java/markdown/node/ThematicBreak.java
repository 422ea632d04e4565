package markdown.node;

/**
 *  分割线------- 
 * A thematic break.
 */
public class ThematicBreak extends Block {

    /**
     * Has no fields; the node alone marks the break.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitThematicBreak(this);
    }
}
