package app.markdown.syntax;

import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Parses "~~text~~" into a {@link Strikethrough} node. Both runs must be at least two tildes long.
 */
public class SyntaxProcessor implements DelimiterProcessor {

    @Override
    public char getOpeningCharacter() {
        return '~';
    }

    @Override
    public char getClosingCharacter() {
        return '~';
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        if (opener.length() >= 2 && closer.length() >= 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        // Everything between the two delimiter texts becomes the node's children.
        final Node strikethrough = new Strikethrough();
        Node tmp = opener.getNext();
        while (tmp != null && tmp != closer) {
            final Node next = tmp.getNext();
            strikethrough.appendChild(tmp);
            tmp = next;
        }
        opener.insertAfter(strikethrough);
    }
}
