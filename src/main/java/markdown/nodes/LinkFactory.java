/*
 * Builds a Markwon LinkSpan from three inputs: the context's theme, the destination stored in the
 * render props under LinkDestinationProp, and the context's click handler, which the span is given
 * for handling clicks.
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import io.noties.markwon.core.spans.LinkSpan;

import markdown.MarkdownProps;

public class LinkFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    return new LinkSpan(context.getTheme(),
                        MarkdownProps.LinkDestinationProp.get(props),
                        context.getClickHandler());
  }
}
