/*
 * Renders a block node: it opens the block, renders its children, then applies spans from the
 * output length measured before the children to the current end.
 */
package markdown;

import androidx.annotation.NonNull;

import app.spans.MarkdownRenderer;

import markdown.node.Node;

public class ContentRenderer implements MarkdownRenderer.NodeVisitor<Node> {
    @Override
    public void visit(@NonNull MarkdownRenderer visitor, @NonNull Node node) {
        visitor.blockStart(node);
        // The length before children is the start offset of the spans set for this node.
        final int length = visitor.length();
        visitor.visitChildren(node);
        visitor.setSpansForNode(node, length);
        visitor.blockEnd(node);
    }
}
