/*
 * Bullet-list node that records its marker character; its accept dispatches to visitBulletList.
 */
package markdown.node;

/**
 *  无序列表
 * A bullet list (<code>- foo</code>).
 */
public class BulletList extends ListBlock {

    @Override
    public void accept(Visitor visitor) {
        visitor.visitBulletList(this);
    }

    public char getBulletMarker() {
        return bulletMarker;
    }

    public void setBulletMarker(char bulletMarker) {
        this.bulletMarker = bulletMarker;
    }

    /**
     * Stays at the char default of zero until setBulletMarker is called.
     */
    public char bulletMarker;
}
