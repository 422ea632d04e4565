package markdown.node;

/**
 *  标题 
 * A heading (<code># foo</code> or <code>foo\n===</code>).
 */
public class Heading extends Block {

    // # 个数
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitHeading(this);
    }

    /**
     * For example, "### foo" gives level 3.
     */
    public int level;
}
