package markdown.node;

/**
 * The base class of leaf nodes.
 */
public abstract class Leaf extends Node {

    /**
     * Subclasses that do not override accept all reach visitLeaf.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitLeaf(this);
    }
}
