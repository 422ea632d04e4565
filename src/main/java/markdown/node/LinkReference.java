/*
 * Link reference definition node holding a label, destination and title, set through the
 * constructor or the public fields because it has no setters. Its accept dispatches to
 * visitLinkReference.
 */
package markdown.node;

/**
 *  链接引用
 * A link reference definition (<code>[foo]: /url</code>).
 */
public class LinkReference extends Node {
    
    public LinkReference() {
    }

    public LinkReference(String label, String destination, String title) {
        this.label = label;
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitLinkReference(this);
    }

    /**
     * 目标地址（destination） 
     */
    public String getDestination() {
        return destination;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    /**
     * There is no describe override, so toString shows LinkReference{} whatever these fields hold.
     */
    public String label;
    public String destination;
    public String title;
}
