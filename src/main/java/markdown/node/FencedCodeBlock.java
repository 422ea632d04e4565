package markdown.node;

/**
 *  代码框
 * A fenced code block (<code>```</code> in source).
 */
public class FencedCodeBlock extends Block {

    /**
     * Delimiter character used in the opening fence (<code>`</code> or <code>~</code>).
     */
    public char getFenceChar() {
        return fenceChar;
    }

    /**
     * Length (number of fence characters) used in the opening fence.
     */
    public int getFenceLength() {
        return fenceLength;
    }

    /**
     * Length of the indentation of the opening fence.
     */
    public int getFenceIndent() {
        return fenceIndent;
    }


    public String getInfo() {
//    info 标签，例如 java，js
        return info;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Delimiter character used in the opening fence (<code>`</code> or <code>~</code>).
     */
    public void setFenceChar(char fenceChar) {
        this.fenceChar = fenceChar;
    }

    /**
     * Length (number of fence characters) used in the opening fence.
     */
    public void setFenceLength(int fenceLength) {
        this.fenceLength = fenceLength;
    }

    /**
     * Length of the indentation of the opening fence.
     */
    public void setFenceIndent(int fenceIndent) {
        this.fenceIndent = fenceIndent;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visitFencedCodeBlock(this);
    }

    /**
     * Either '`' or '~'.
     */
    public char fenceChar;
    /**
     * For example, "````" gives 4.
     */
    public int fenceLength;
    /**
     * Spaces before the opening fence. For example, "  ```" gives 2.
     */
    public int fenceIndent;
//    代码框 info 标签
    public String info;
//    代码框中间区域的内容 
    public String literal;
}
