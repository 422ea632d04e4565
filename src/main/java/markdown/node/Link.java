/*
 * Link node holding a destination and a title, both null when built with the no-argument
 * constructor.
 */
package markdown.node;

/**
 *  链接节点 
 * A link (<code>[foo](/uri)</code> or <code>[foo][ref]</code>).
 */
public class Link extends Node {

    public Link() {
    }

//    链接添加
    public Link(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitLink(this);
    }

    @Override
    public String describe() {
        // Node.toString wraps this, giving Link{destination=/uri, title=null} for a link with only
        // a destination.
        return "destination=" + destination + ", title=" + title;
    }

    public String getDestination() {
        return destination;
    }

    public String destination;
    public String title;
}
