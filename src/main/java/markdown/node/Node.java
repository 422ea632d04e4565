package markdown.node;

/**
 * Node is the basic building block of a parsed Markdown document.
 * <p>
 * For block nodes, the resulting tree after parsing a document looks like this (inline content is
 * omitted, see {@link Block} for more details):
 * <pre><code>
 * Document
 *  Heading / Paragraph / BlockQuote / FencedCodeBlock / ...
 *  Heading / Paragraph / BlockQuote / FencedCodeBlock / ...
 *  ...
 * </code></pre>
 *
 * @see Block
 */
public abstract class Node {

    // 父节点
    public Node parent = null;
    // 第一个 孩子节点
    public Node firstChild = null;
    // 最后一个 孩子节点
    public Node lastChild = null;
    // 上一个 兄弟节点
    public Node prev = null;
    // 下一个 兄弟节点
    public Node next = null;



    /**
     * Accept the visitor, visit this node's specific type.
     *
     * @param visitor 访问节点时执行
     */
    abstract public void accept(Visitor visitor);

    /**
     * Unlink must come before setParent because unlink clears the parent field. The child is
     * detached from any old list first. A null child throws.
     */
    public void appendChild(Node child) {
        child.unlink();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.next = child;
            // 自己的上一个是原来的最后一个孩子
            child.prev = this.lastChild;
            // lastChild 改为自己
            this.lastChild = child;
        } else {
            // 自身不存在 孩子节点，刚好当前孩子节点是首节点
            this.firstChild = child;
            // 也是最后一个节点
            this.lastChild = child;
        }
    }

    /**
     * @return this node's first child node, or null if it has none 获取第一个孩子节点
     */
    public Node getFirstChild() {
        return firstChild;
    }

    /**
     * @return this node's last child node, or null if it has none 获取最后一个孩子节点
     */
    public Node getLastChild() {
        return lastChild;
    }

    /**
     * @return this node's next sibling node, or null if it has none
     */
    public Node getNext() {
        return next;
    }
    

    /**
     * @return this node's parent node, or null if it has none 获取父节点
     */
    public Node getParent() {
        return parent;
    }

    /**
     * @return this node's previous sibling node, or null if it has none
     */
    public Node getPrevious() {
        return prev;
    }

    /**
     * The sibling takes this node's parent. When this node is last, a parent is required, since
     * parent.lastChild is updated.
     */
    public void insertAfter(Node sibling) {
        // Detaching first rejoins the sibling's old neighbours before its links are overwritten.
        sibling.unlink();
        sibling.next = next;
        if (sibling.next != null) {
            sibling.next.prev = sibling;
        }

        sibling.prev = this;
        this.next = sibling;
        sibling.parent = this.parent;
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    /**
     * Mirror of insertAfter. When this node is first, a parent is required, since
     * parent.firstChild is updated.
     */
    public void insertBefore(Node sibling) {
        sibling.unlink();
        sibling.prev = prev;
        if (sibling.prev != null) {
            sibling.prev.next = sibling;
        }
        sibling.next = this;
        this.prev = sibling;
        sibling.parent = this.parent;
        if (sibling.prev == null) {
            sibling.parent.firstChild = sibling;
        }
    }

    /**
     * Block overrides this to reject non-block parents. insertAfter and insertBefore assign the
     * field directly instead.
     */
    public void setParent(Node parent) {
        this.parent = parent;
    }


    /**
     * @return a string representation of this node's properties for debugging/testing purposes
     */
    public String describe() {
        // Empty by default. Subclasses list their fields, e.g. toString gives "Text{literal=hi}".
        return "";
    }

    /**
     * Rejoins the neighbours and fixes the parent's first and last child, then clears this node's
     * three links. Child links stay, so the subtree moves with it.
     */
    public void unlink() {
//     上一个不是null ，上个的下个指向自己的下个
        if (this.prev != null) {
            this.prev.next = this.next;

//          前置节点是null，父节点第一个child是 自己的下一个（还没完全脱离）
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
//      下一个不是null ，下个的上个指向自己的上个
        if (this.next != null) {
            this.next.prev = this.prev;
        } else if (this.parent != null) {
//    父节点的 最后一个孩子改成 自己的上个
            this.parent.lastChild = this.prev;

        }
        // 解除 父子 关系
        this.parent = null;
        // 解除 兄弟关系
        this.next = null;
        // 解除 兄弟关系
        this.prev = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
