package app.markdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.markdown.config.TextConfig;
import app.util5.AppContext;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

/**
 * A summary of a markdown message shows its text without the markup; plain text needs no mdVer;
 * the input box marks markdown as it is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarkdownRendererTest {

    @Test
    public void summaryDropsMarkupAndKeepsLines() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContext.getInstance().setApplication(app);

        assertEquals("bold struck italic\n# not a heading",
                MarkdownRenderer.INSTANCE.renderToString("**bold** ~~struck~~ _italic_\n# not a heading", 1));
        assertEquals("**raw**", MarkdownRenderer.INSTANCE.renderToString("**raw**", 0));
        assertEquals(1, MarkdownRenderer.INSTANCE.renderMarkdown("a ~~b~~", 1)
                .getSpans(0, 5, StrikethroughSpan.class).length);

        assertFalse(MarkdownRenderer.INSTANCE.needsEscaping("two\nlines"));
        assertTrue(MarkdownRenderer.INSTANCE.needsEscaping("*italic*"));

        // While typing, the editor marks the bold run with its delimiters and dims the delimiters.
        Editable typed = new SpannableStringBuilder("a **b** c");
        MarkdownRenderer.INSTANCE.getEditor().process(typed);
        StrongEmphasisSpan[] bold = typed.getSpans(0, typed.length(), StrongEmphasisSpan.class);
        assertEquals(1, bold.length);
        assertEquals(2, typed.getSpanStart(bold[0]));
        assertEquals(7, typed.getSpanEnd(bold[0]));
        assertEquals(2, typed.getSpans(0, typed.length(), TextConfig.class).length);
    }
}
