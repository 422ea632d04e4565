/*
 * Returns a new HeadingSpan on every call; unlike the other factories here, it takes nothing from
 * the theme or the render props.
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import markdown.spans.HeadingSpan;

public class HeadingFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    return new HeadingSpan();
  }
}
