package markdown.node;

/**
 *  软换行 
 * A soft line break.
 */
public class SoftLineBreak extends Node {

    /**
     * Dispatches to visitSoftLineBreak and carries no fields.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitSoftLineBreak(this);
    }
}
