/*
 * Builds a ThematicBreakSpan styled by the render context's theme; the render props are never
 * read, so each call yields a fresh span.
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import markdown.spans.ThematicBreakSpan;

public class ThematicBreakFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    return new ThematicBreakSpan(context.getTheme());
  }
}
