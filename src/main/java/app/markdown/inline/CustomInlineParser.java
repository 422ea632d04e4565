package app.markdown.inline;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.node.Node;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.delimiter.DelimiterProcessor;

import java.util.List;

/**
 * The inline parser of message text. A message carries no link reference definitions, so a
 * "[label]" or "[text][label]" stays plain text; only "[text](url)" makes a link.
 */
public class CustomInlineParser implements InlineParser {

    private final InlineParser parser;

    public CustomInlineParser(final InlineParserContext context) {
        this.parser = new InlineParserImpl(new InlineParserContext() {
            @Override
            public List<DelimiterProcessor> getCustomDelimiterProcessors() {
                return context.getCustomDelimiterProcessors();
            }

            @Override
            public LinkReferenceDefinition getLinkReferenceDefinition(String label) {
                return null;
            }
        });
    }

    @Override
    public void parse(String input, Node node) {
        parser.parse(input, node);
    }
}
