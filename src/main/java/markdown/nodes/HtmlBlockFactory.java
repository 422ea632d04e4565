/*
 * Returns a new BoldSpan on every call, ignoring both the render context and the props, so any
 * text this factory covers is styled bold.
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import spans.BoldSpan;

public class HtmlBlockFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    return new BoldSpan();
  }
}
