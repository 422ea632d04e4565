/*
 * Holds the resolved styling values for markdown spans and applies them to Paint objects just
 * before drawing. Values come from MarkdownThemeBuilder. builder() seeds pixel sizes through
 * DensityHelper, and build() copies every field into this immutable theme. In most apply and get
 * methods a zero color, or a zero or negative size, means "derive a default", usually from the
 * paint's own color via ColorUtils.withAlpha. A stroke width of -1 means "leave the paint's stroke
 * width unchanged".
 */
package markdown;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import app.ui.text.ColorUtils;
import app.ui.text.DensityHelper;

import java.util.Arrays;
import java.util.Locale;

public class MarkdownTheme {
    /**
     * Multipliers for heading levels 1 to 6, applied to the paint's current text size. For
     * example, level 3 at 16px gives 18.72px.
     */
    public static final float[] defaultHeadingSizes = {
            2,
            1.5f,
            1.17f,
            1,
            0.83f,
            0.67f
    };
    public final int quoteColor;
    public final int quoteStrokeWidth;
    public final int quoteIndent;
    public final int emphasisColor;
    public final int emphasisTextSize;
    public final int strongColor;
    public final int strongTextSize;
    public final Typeface emphasisTypeface;
    public final Typeface strongTypeface;
    public final int codeStrokeWidth;
    public final int codeColor;
    public final Typeface headingTypeface;
    public final float[] headingSizes;
    public final int tableBackgroundColor;
    public final int tableCellPadding;
    public final int tableBorderWidth;
    public final int tableBorderColor;
    public final int thematicBreakColor;
    public final int blockWidth;
    public final int blockMargin;
    public final int backgroundColor;
    public final int linkColor;
    public final boolean underline;

    public MarkdownTheme(@NonNull MarkdownThemeBuilder builder) {
        this.linkColor = builder.linkColor;
        this.underline = builder.underline;
        this.blockWidth = builder.blockWidth;
        this.blockMargin = builder.blockMargin;
        this.backgroundColor = builder.backgroundColor;
        this.quoteColor = builder.quoteColor;
        this.quoteStrokeWidth = builder.quoteStrokeWidth;
        this.quoteIndent = builder.quoteIndent;
        this.emphasisColor = builder.emphasisColor;
        this.strongColor = builder.strongColor;
        this.tableBackgroundColor = builder.tableBackgroundColor;
        this.thematicBreakColor = builder.thematicBreakColor;
        this.tableCellPadding = builder.tableCellPadding;
        this.emphasisTypeface = builder.emphasisTypeface;
        this.strongTypeface = builder.strongTypeface;
        this.emphasisTextSize = builder.emphasisTextSize;
        this.strongTextSize = builder.strongTextSize;
        this.codeStrokeWidth = builder.codeStrokeWidth;
        this.codeColor = builder.codeColor;
        this.headingTypeface = builder.headingTypeface;
        this.headingSizes = builder.headingSizes;
        this.tableBorderColor = builder.tableBorderColor;
        this.tableBorderWidth = builder.tableBorderWidth;
    }

    /**
     * Only paddings, widths and margins get density-scaled defaults here. Colors, typefaces and
     * text sizes stay 0 or null, so the fallback rules in the apply methods decide them.
     */
    @NonNull
    public static MarkdownThemeBuilder builder(@NonNull Context context) {
        final DensityHelper density = DensityHelper.create(context);
        return new MarkdownThemeBuilder()
                .setTableCellPadding(density.toPx(8))
                .setBlockWidth(density.toPx(24))
                .setBlockMargin(density.toPx(4))
                .setQuoteStrokeWidth(density.toPx(1))
                .setCodeStrokeWidth(density.toPx(1))
                .setTableBorderWidth(density.toPx(4));
    }

    public void applyBackgroundStyle(@NonNull Paint paint) {
        // With no configured background, the paint's current color with alpha 25 is used as a
        // faint fill.
        int backgroundColor = this.backgroundColor == 0
                ? ColorUtils.withAlpha(paint.getColor(), 25)
                : this.backgroundColor;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
    }

    public void applyStrongStyle(@NonNull Paint paint) {
        // Strong text falls back to emphasis settings for color, typeface and size, in that order
        // of preference.
        final int color = strongColor != 0
                ? strongColor
                : emphasisColor;
        if (color != 0) {
            paint.setColor(color);
        }

        final Typeface typeface = strongTypeface != null
                ? strongTypeface
                : emphasisTypeface;
        if (typeface != null) {
            paint.setTypeface(typeface);

            final int size = strongTextSize > 0
                    ? strongTextSize
                    : emphasisTextSize > 0
                    ? emphasisTextSize
                    : 0;
            if (size > 0) {
                paint.setTextSize(size);
            }
        } else {
            // With neither typeface set, strong text is drawn monospace. With no size set, it
            // shrinks to 87%, for example from 20px to 17.4px.
            paint.setTypeface(Typeface.MONOSPACE);

            final int size = strongTextSize > 0
                    ? strongTextSize
                    : emphasisTextSize > 0
                    ? emphasisTextSize
                    : 0;
            if (size > 0) {
                paint.setTextSize(size);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    public void applyEmphasisStyle(@NonNull Paint paint) {
        if (emphasisColor != 0) {
            paint.setColor(emphasisColor);
        }
        if (emphasisTypeface != null) {
            paint.setTypeface(emphasisTypeface);
            if (emphasisTextSize > 0) {
                paint.setTextSize(emphasisTextSize);
            }
        } else {
            // The same monospace and 87% fallback as strong text, but using only the emphasis
            // values.
            paint.setTypeface(Typeface.MONOSPACE);
            if (emphasisTextSize > 0) {
                paint.setTextSize(emphasisTextSize);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    public void applyCodeStyle(@NonNull Paint paint) {
        // With no configured code color, the paint's own color at alpha 75 is used.
        final int codeColor = this.codeColor == 0
                ? ColorUtils.withAlpha(paint.getColor(), 75)
                : this.codeColor;
        paint.setColor(codeColor);
        paint.setStyle(Paint.Style.FILL);
        // The builder field starts at -1, which skips this line and keeps the paint's stroke
        // width. A width of 0 is still applied.
        if (codeStrokeWidth >= 0) {
            paint.setStrokeWidth(codeStrokeWidth);
        }
    }

    public void applyHeadingStyle(@NonNull Paint paint, @IntRange(from = 1, to = 6) int level) {
        if (headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(headingTypeface);
        }

        // If headingSizes has fewer entries than the requested level, an exception is thrown
        // instead of scaling. Example: level 2 with default sizes multiplies 16px by 1.5 to give
        // 24px.
        final float[] configuredSizes = headingSizes != null ? headingSizes : defaultHeadingSizes;
        if (configuredSizes == null || configuredSizes.length < level)
            throw new IllegalStateException(String.format(Locale.US, "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`",
                    level,
                    Arrays.toString(configuredSizes)));
        final float headingTextSizeMultiplier = configuredSizes[level - 1];

        paint.setTextSize(paint.getTextSize() * headingTextSizeMultiplier);
    }

    public void applyLinkStyle(@NonNull TextPaint paint) {
        paint.setUnderlineText(underline);

        // A linkColor of 0 falls back to the TextPaint's own linkColor field.
        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            paint.setColor(paint.linkColor);
        }
    }

    public void applyQuoteStyle(@NonNull Paint paint) {
        // A zero quote color keeps the paint's current color, and a zero stroke width leaves its
        // stroke unchanged.
        paint.setColor(quoteColor == 0 ? paint.getColor() : quoteColor);

        if (quoteStrokeWidth != 0) {
            paint.setStrokeWidth(quoteStrokeWidth);
        }
    }

    public void applyTableBorderStyle(@NonNull Paint paint) {
        paint.setColor(tableBorderColor == 0
                ? ColorUtils.withAlpha(paint.getColor(), 25)
                : tableBorderColor);
        paint.setStyle(Paint.Style.FILL);
        // As with code strokes, -1 keeps the paint's stroke width and 0 is applied.
        if (tableBorderWidth >= 0) {
            paint.setStrokeWidth(tableBorderWidth);
        }
    }

    public int getBlockWidth() {
        return blockWidth;
    }

    /**
     * A zero margin is derived as a quarter of the block width, rounded: a 48px block gives
     * (int)(12 + 0.5) = 12.
     */
    public int getBlockMargin() {
        return blockMargin == 0
                ? (int) (0.25f * blockWidth + 0.5f)
                : blockMargin;
    }

    public int getQuoteIndent(int availableWidth) {
        // the indent never exceeds half of the smaller of block width and available width
        final int maximumIndent = Math.min(blockWidth, availableWidth) / 2;
        return quoteIndent == 0 || quoteIndent > maximumIndent
                ? maximumIndent
                : quoteIndent;
    }

    public int getTableBackgroundColor(@NonNull Paint borderPaint) {
        return tableBackgroundColor == 0
                ? ColorUtils.withAlpha(borderPaint.getColor(), 25)
                : tableBackgroundColor;
    }

    public int getThematicBreakColor(@NonNull Paint borderPaint) {
        // Fallback chain: thematicBreakColor, then tableBackgroundColor, then the border paint's
        // color at alpha 25.
        final int defaultValue = thematicBreakColor == 0
                ? tableBackgroundColor
                : thematicBreakColor;
        return defaultValue == 0
                ? ColorUtils.withAlpha(borderPaint.getColor(), 25)
                : defaultValue;
    }

    public int getTableCellPadding() {
        return tableCellPadding;
    }

    /**
     * Mutable holder for theme values; its fields are public, so values without a setter can be
     * assigned directly before build().
     */
    public static class MarkdownThemeBuilder {
        public int quoteColor;
        public int quoteStrokeWidth;
        public int quoteIndent;
        public int emphasisColor;
        public int emphasisTextSize;
        public int strongColor;
        public int strongTextSize;
        public Typeface emphasisTypeface;
        public Typeface strongTypeface;
        /**
         * -1 marks "not set" so that applyCodeStyle and applyTableBorderStyle keep the paint's
         * stroke width. builder() replaces both with density-based values.
         */
        public int codeStrokeWidth = -1;
        public int codeColor;
        public Typeface headingTypeface;
        public float[] headingSizes;
        public int tableBorderColor;
        public int tableBorderWidth = -1;
        public int tableBackgroundColor;
        public int thematicBreakColor;
        public int tableCellPadding;
        public int blockWidth;
        public int backgroundColor;
        public int blockMargin;
        public int linkColor;
        /**
         * Links are underlined unless this is turned off.
         */
        public boolean underline = true;

        public MarkdownThemeBuilder() {
        }

        @NonNull
        public MarkdownThemeBuilder setQuoteStrokeWidth(@Px int quoteStrokeWidth) {
            this.quoteStrokeWidth = quoteStrokeWidth;
            return this;
        }

        @NonNull
        public MarkdownThemeBuilder setTableCellPadding(@Px int tableCellPadding) {
            this.tableCellPadding = tableCellPadding;
            return this;
        }

        @NonNull
        public MarkdownThemeBuilder setCodeStrokeWidth(@Px int codeStrokeWidth) {
            this.codeStrokeWidth = codeStrokeWidth;
            return this;
        }

        @NonNull
        public MarkdownThemeBuilder setTableBorderWidth(@Px int tableBorderWidth) {
            this.tableBorderWidth = tableBorderWidth;
            return this;
        }

        @NonNull
        public MarkdownThemeBuilder setBlockWidth(@Px int blockWidth) {
            this.blockWidth = blockWidth;
            return this;
        }

        @NonNull
        public MarkdownThemeBuilder setBlockMargin(@Px int blockMargin) {
            this.blockMargin = blockMargin;
            return this;
        }

        @NonNull
        public MarkdownTheme build() {
            return new MarkdownTheme(this);
        }

    }
}
