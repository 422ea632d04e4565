/*
 * Creates an EmphasisSpan from the context's theme and the emphasis level stored in the render
 * props under EmphasisLevelProp, which is read as a boxed number and unboxed with intValue().
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import markdown.MarkdownProps;
import markdown.spans.EmphasisSpan;

public class EmphasisFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    return new EmphasisSpan(context.getTheme(), MarkdownProps.EmphasisLevelProp.get(props).intValue());
  }
}
