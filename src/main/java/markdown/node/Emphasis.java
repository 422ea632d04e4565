package markdown.node;

/**
 * An emphasis (<code>foo *bar*</code> or <code>foo _bar_</code>).
 */
public class Emphasis extends Node {

    public Emphasis() {
    }

    public Emphasis(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitEmphasis(this);
    }

    /**
     * "*" or "_", or null with the no-arg constructor.
     */
    public String delimiter;
}
