// Stand-in for the read-more text helper (widget.text.expandable), which no registry serves.
// Written from its caller, SkillHomeActivity: trims a TextView's text to a length and adds a
// label that expands it, and a label that trims it again.
package widget.text.expandable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ExpandableTextViewBuilder {
    private static final String ELLIPSIS = "... ";

    private final Builder options;

    private ExpandableTextViewBuilder(Builder options) {
        this.options = options;
    }

    /**
     * Shows text trimmed to the trim length, with the more label, when it is longer; else the
     * whole text.
     */
    public void applyTo(final TextView textView, final String text) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (text.length() > options.trimLength) {
            showTrimmed(textView, text, options.trimLength);
        } else {
            textView.setText(text);
        }
    }

    private void showTrimmed(final TextView textView, final String text, final int end) {
        SpannableStringBuilder trimmed = new SpannableStringBuilder(text, 0, end).append(ELLIPSIS);
        appendLabel(trimmed, options.moreLabel, options.moreLabelColor, () -> showExpanded(textView, text, end));
        textView.setText(trimmed);
    }

    private void showExpanded(final TextView textView, final String text, final int end) {
        SpannableStringBuilder expanded = new SpannableStringBuilder(text).append(" ");
        appendLabel(expanded, options.lessLabel, options.lessLabelColor, () -> showTrimmed(textView, text, end));
        textView.setText(expanded);
    }

    private void appendLabel(SpannableStringBuilder builder, String label, final int color, final Runnable onClick) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(options.labelUnderline);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static final class Builder {
        private int trimLength;
        private String moreLabel;
        private String lessLabel;
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderline;

        /**
         * The labels and colours come in already resolved, so the context is not kept.
         */
        public Builder(Context context) {
        }

        /**
         * A length in characters: the app asks only for type 2, a character count (the library's
         * type 1, lines, is not used).
         */
        public Builder trimLength(int length, int type) {
            trimLength = length;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreLabelColor = color;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessLabelColor = color;
            return this;
        }

        public Builder labelUnderline(boolean underline) {
            labelUnderline = underline;
            return this;
        }

        public ExpandableTextViewBuilder build() {
            return new ExpandableTextViewBuilder(this);
        }
    }
}
