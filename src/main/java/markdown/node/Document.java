package markdown.node;

/**
 * 文档根对象 ，多个子节点的集合，表示文档实体
 * The root node of a parsed Markdown document.
 */
public class Document extends Block {
    /**
     * Root of the tree. As a Block, it accepts only block parents.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitDocument(this);
    }
}
