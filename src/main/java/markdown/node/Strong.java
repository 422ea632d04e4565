package markdown.node;

/**
 *  粗体 强调
 * A strong emphasis (<code>**foo**</code> or <code>__bar__</code>).
 */
public class Strong extends Node {

    public Strong() {
    }

    public Strong(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitStrong(this);
    }

    /**
     * "**" or "__", or null with the no-arg constructor.
     */
    public String delimiter;
}
