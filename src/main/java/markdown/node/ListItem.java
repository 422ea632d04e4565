package markdown.node;

/**
 * 列表 item
 * A list item.
 */
public class ListItem extends Block {

    /**
     * Dispatches to visitListItem. The item's contents are child blocks.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visitListItem(this);
    }
}
