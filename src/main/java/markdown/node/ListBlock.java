package markdown.node;

/**
 * The base node of an ordered or bullet list.
 *
 * @see BulletList
 * @see OrderedList
 *
 */
public abstract class ListBlock extends Block {

//  node value是否是紧密的 -true 是    
    public boolean isTight() {
        return tight;
    }

    public void setTight(boolean tight) {
        this.tight = tight;
    }

    // 列表项之间使用了空行则为松散列表，否则为紧凑列表
    public boolean tight;
}
