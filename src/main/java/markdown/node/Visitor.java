/*
 * Callback interface for walking the node tree. Each node's accept calls the one method here named
 * for its type, so an implementation handles every node kind without instanceof checks. A new node
 * type needs a method here and in every implementation.
 */
package markdown.node;

/**
 * 节点访问者，每种节点类型对应一个访问方法
 */
public interface Visitor {

    void visitDocument(Document document);

    void visitHeading(Heading heading);

    void visitParagraph(Paragraph paragraph);

    void visitBlockQuote(BlockQuote blockQuote);

    void visitBulletList(BulletList bulletList);

    void visitFencedCodeBlock(FencedCodeBlock fencedCodeBlock);

    void visitHtmlBlock(HtmlBlock htmlBlock);

    void visitThematicBreak(ThematicBreak thematicBreak);

    void visitIndentedCodeBlock(IndentedCodeBlock indentedCodeBlock);

    void visitLink(Link link);

    void visitListItem(ListItem listItem);

    void visitOrderedList(OrderedList orderedList);

    /**
     * Image2 nodes arrive here.
     */
    void visitImage(Image2 image);

    void visitEmphasis(Emphasis emphasis);

    void visitStrong(Strong strong);

    void visitText(Text text);

    void visitCode(Code code);

    void visitHtmlInline(HtmlInline htmlInline);

    void visitSoftLineBreak(SoftLineBreak softLineBreak);

    void visitHardLineBreak(HardLineBreak hardLineBreak);

    /**
     * Reached by any Leaf subclass that does not override accept.
     */
    void visitLeaf(Leaf leaf);

    void visitLinkReference(LinkReference linkReference);
}
