/*
 * Chooses the span for a list item from the list type in the render props. A BULLET item gets a
 * BulletListItemSpan built from the stored list level. Any other type gets an OrderedListItemSpan
 * whose marker text comes from the stored number.
 */
package markdown.nodes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.RenderContext;
import app.spans.RenderProps;
import app.spans.SpanFactory;

import markdown.MarkdownProps;
import markdown.spans.BulletListItemSpan;
import markdown.spans.OrderedListItemSpan;

public class ListItemFactory implements SpanFactory {
  @Nullable
  @Override
  public Object create(@NonNull RenderContext context, @NonNull RenderProps props) {
    final Object span;
    if (MarkdownProps.ListType.BULLET == MarkdownProps.ListTypeProp.get(props)) {
      final int level = MarkdownProps.ListLevelProp.get(props);
      span = new BulletListItemSpan(context.getTheme(), level);
    } else {
      final Object listNumber = MarkdownProps.ListNumberProp.get(props);
      span = new OrderedListItemSpan(context.getTheme(), String.valueOf(listNumber) + ".\u00A0");
    }
    return span;
  }
}
