package app.markdown.syntax;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

/**
 * Text between "~~" delimiters, made by {@link SyntaxProcessor}.
 */
public class Strikethrough extends CustomNode implements Delimited {

    private static final String DELIMITER = "~~";

    @Override
    public String getOpeningDelimiter() {
        return DELIMITER;
    }

    @Override
    public String getClosingDelimiter() {
        return DELIMITER;
    }
}
