package markdown.node;

/**
 *  有序列表
 * An ordered list (<code>1. foo</code>).
 */
public class OrderedList extends ListBlock {

    @Override
    public void accept(Visitor visitor) {
        visitor.visitOrderedList(this);
    }

    public char getDelimiter() {
        return delimiter;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }

    /**
     * @param startNumber The number which the list starts from. 展示从哪个序号
     */
    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    /**
     * For "3. foo", this is 3 with delimiter '.'. Until set, it is 0 and the null char.
     */
    public int startNumber;
    public char delimiter;
}
