/*
 * Renders chat-style markdown through one shared Markwon instance that has block parsing turned
 * off, custom inline parsing and its own spans, and builds a matching live editor on top of it.
 * Before rendering, underscores inside 22-character tokens after '@' are escaped. Rendering is
 * skipped for null input or a markdown version below 1. The helpers also report whether rendering
 * would change a string, measure the width of a text's first line, and attach the editor to an
 * EditText.
 */
package app.markdown

import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.EditText
import app.markdown.block.BlockEditHandler
import app.markdown.code.CodeEditHandler
import app.markdown.code.CodeSpan
import app.markdown.config.TextConfig
import app.markdown.extra.ExtraEditHandler
import app.markdown.extra.ExtraPlugin
import app.markdown.inline.CustomInlineParser
import app.markdown.syntax.SyntaxEditHandler
import app.markdown.syntax.SyntaxProcessor
import app.plugin.MarkupPlugin
import app.richtext.BoldTagHandler
import app.util5.AppContext
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import org.commonmark.node.BlockQuote
import org.commonmark.node.Code
import org.commonmark.node.Document
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.ListBlock
import org.commonmark.parser.Parser

object MarkdownRenderer {

    fun createTextConfig(): TextConfig {
        return TextConfig()
    }

    /**
     * Backslashes are doubled so that they survive as literal text, and the input is rendered at
     * version 1 and its plain text compared. Any difference, for example "*a*" rendering as "a",
     * means the string holds active markdown.
     */
    fun needsEscaping(input: String?): Boolean {
        if (input == null) return false
        return input != renderMarkdown(input.replace("\\", "\\\\"), 1).toString()
    }

    /**
     * Escapes underscores in the 22-character token that follows an '@',
     * so markdown does not render them as emphasis.
     */
    fun escapeUnderscores(input: String): String {
        if (!input.contains("@")) {
            return input
        }
        val str = StringBuilder(input)
        var loop = true
        var startIndex = 0
        while (loop) {
            val index = str.indexOf('@', startIndex)
            // A token needs '@' followed by at least 22 more characters, so an '@' closer than 23
            // characters to the end stops the scan.
            if (index < 0 || index + 23 > str.length)  {
                break
            }

            // The token ends at the end of the string if it reaches it exactly, and otherwise at
            // the first space character from the '@' on.
            val endIndex = if (index + 23 == str.length) index + 23
                           else findSpace(str, index)
            when {
                // No space follows, so this '@' is skipped and the search resumes one character
                // later.
                endIndex == -1 -> {
                    startIndex = index + 1
                    continue
                }

                // Only a token of exactly 22 characters between the '@' and its end is a
                // candidate.
                endIndex == index + 23 -> {
                    var hasUnderscore = false
                    for (i in index + 1 until endIndex) {
                        val c = str[i]
                        // Any character other than a letter, digit, '-' or '_' disqualifies the
                        // whole token, even when underscores were already seen.
                        if (!c.isLetterOrDigit() && c != '-' && c != '_') {
                            hasUnderscore = false
                            break
                        }
                        if (c == '_') {
                            hasUnderscore = true
                        }
                    }
                    if (hasUnderscore) {
                        val replaced = str.subSequence(index + 1, endIndex).toString()
                            .replace("_", "\\_")
                        str.replace(index + 1, endIndex, replaced)
                        // Each escaped underscore adds one character, so this lands on the token's
                        // new end. For example, a token with two underscores becomes 24 characters
                        // and the search resumes at index + 25.
                        startIndex = index + replaced.length + 1
                    } else {
                        startIndex = endIndex
                    }
                }

                else -> {
                    // The token ends at a space but is not 22 characters long, so the scan moves
                    // on to the next '@'.
                    startIndex = index + 1
                }
            }
        }
        return str.toString()
    }

    /**
     * Character.isSpaceChar matches Unicode space, line and paragraph separators but not tab or
     * '\n', so a token followed by a newline only ends at a later space.
     */
    fun findSpace(stringBuilder: StringBuilder, start: Int): Int {
        val end = stringBuilder.length
        for (i in start until end) {
            if (Character.isSpaceChar(stringBuilder[i])) return i
        }
        return -1
    }

    fun measureLineWidth(input: CharSequence, textPaint: TextPaint) : Int {
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(input, 0, input.length, textPaint,
                Int.MAX_VALUE).build()
        } else {
            StaticLayout(input, textPaint,
                Int.MAX_VALUE,
                Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, true)
        }
        return staticLayout.getLineWidth(0).toInt()
    }


    /**
     * Each call adds another watcher backed by the shared editor, so calling it twice on the same
     * EditText processes every edit twice.
     */
    fun attachEditor(editText: EditText) {
        editText.addTextChangedListener(MarkwonEditorTextWatcher.withProcess(editor))
    }

    /**
     * Null gives an empty builder and a version below 1 gives the raw text without spans.
     * Otherwise underscores are escaped before Markwon parses the text.
     */
    fun renderMarkdown(input: String?, markdownVersion: Int): SpannableStringBuilder {
        if (input == null) {
            return SpannableStringBuilder()
        }
        
        if (markdownVersion < 1) {
            return SpannableStringBuilder(input)
        }
        
        return markwon.toMarkdown(escapeUnderscores(input)) as SpannableStringBuilder
    }

    /**
     * Null, empty or version-0 input comes back unchanged, and any other input comes back as the
     * rendered text with its spans dropped.
     */
    fun renderToString(input: String?, markdownVersion: Int): String? {
        if (input.isNullOrEmpty() || markdownVersion < 1) {
            return input
        }
        return renderMarkdown(input, markdownVersion).toString()
    }


    /**
     * Built once when the object is first used, from the application context, and shared by
     * renderMarkdown and the editor.
     */
    val markwon: Markwon = Markwon.builder(AppContext.getInstance().application)

            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                    // These node types get their visitors cleared, so they add no rendering of
                    // their own.
                    builder.on(BlockQuote::class.java, null)
                        .on(HtmlInline::class.java, null)
                        .on(FencedCodeBlock::class.java, null)
                        .on(IndentedCodeBlock::class.java, null)
                        .on(Image::class.java, null)
                        .on(Document::class.java, null)
                        .on(ListBlock::class.java, null)
                }

                override fun configureParser(builder: Parser.Builder) {
                    // With no block types enabled, headings, quotes, lists and code blocks stay
                    // paragraph text and only inline syntax is parsed.
                    builder.enabledBlockTypes(emptySet())
                    builder.customDelimiterProcessor(SyntaxProcessor())
                    builder.inlineParserFactory { context -> CustomInlineParser(context) }
                }
            })

            .usePlugin(MarkupPlugin())
            .usePlugin(ExtraPlugin())

            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    // Inline code nodes are styled with CodeSpan instead of Markwon's default code
                    // span.
                    builder.setFactory(Code::class.java) { _, _ -> CodeSpan() }
                }
            })
            .build()

    /**
     * The editor re-highlights text as the user types, and createTextConfig supplies a fresh
     * TextConfig span for each punctuation run.
     */
    val editor: MarkwonEditor = MarkwonEditor.builder(markwon)

            .punctuationSpan(TextConfig::class.java) {
                createTextConfig()
            }

            .useEditHandler(CodeEditHandler())

            .useEditHandler(BoldTagHandler())

            .useEditHandler(BlockEditHandler())

            .useEditHandler(ExtraEditHandler())

            .useEditHandler(SyntaxEditHandler())

            .build()
}
