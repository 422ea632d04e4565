/*
 * Image node holding a destination and a title, with describe feeding Node.toString for debugging.
 */
package markdown.node;

public class Image2 extends Node {
    public Image2() {}

//    图片添加
    public Image2(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitImage(this);
    }

    @Override
    public String describe() {
        // Null fields print as null, so new Image2() describes as destination=null, title=null.
        return "destination=" + destination + ", title=" + title;
    }

    public String getDestination() {
        return destination;
    }

    public String destination;
    public String title;
}
