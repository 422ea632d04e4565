package markdown.node;

/**
 * The base class of block nodes.
 * <p>
 * Block nodes form the overall structure of a Markdown document, so a document is parsed into a
 * tree of nested blocks with inline content as the leaves.
 * <p>
 * For example, the following Markdown lines:
 * <pre><code>
 * &gt; Hello *world*.
 * &gt;
 * &gt; Second paragraph.
 * </code></pre>
 * <p>
 * Parse into this tree:
 * <pre><code>
 * BlockQuote
 *  Paragraph
 *   Text "Hello "
 *   Emphasis
 *    Text "world"
 *   Text "."
 *  Paragraph
 *   Text "Second paragraph."
 * </code></pre>
 */
public abstract class Block extends Node {

    // 父节点必须也是块节点
    @Override
    public void setParent(Node parent) {
        // instanceof also rejects null, so appending a block under an inline node throws. unlink
        // clears the field directly and is unaffected.
        if (!(parent instanceof Block)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        super.setParent(parent);
    }


    @Override
    public Block getParent() {
        // The cast relies on the parent having passed setParent's check.
        return (Block) super.getParent();
    }

}
