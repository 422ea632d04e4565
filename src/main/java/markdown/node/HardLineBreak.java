package markdown.node;

/**
 *  硬换行 
 * A hard line break
 */
public class HardLineBreak extends Node {

    /**
     * Dispatches to visitHardLineBreak and carries no fields.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitHardLineBreak(this);
    }
}
