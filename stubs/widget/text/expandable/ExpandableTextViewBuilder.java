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

import kit.android.app.ui.ViewHelper;

public final class ExpandableTextViewBuilder {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private static final String ELLIPSIS = "... ";

    private final Builder options;

    private ExpandableTextViewBuilder(Builder options) {
        this.options = options;
    }

    /**
     * Shows text trimmed, with the more label, when it is longer than the trim length (characters,
     * or lines as laid out in the view); else the whole text.
     */
    public void applyTo(final TextView textView, final String text) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        if (options.trimType == TYPE_LINE) {
            ViewHelper.doOnLayout(textView, () -> {
                if (textView.getLayout() != null && textView.getLayout().getLineCount() > options.trimLength) {
                    int end = textView.getLayout().getLineEnd(options.trimLength - 1);
                    showTrimmed(textView, text, Math.max(0, end - options.moreLabel.length() - ELLIPSIS.length()));
                }
            });
        } else if (text.length() > options.trimLength) {
            showTrimmed(textView, text, options.trimLength);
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
        private int trimLength = 100;
        private int trimType = TYPE_CHARACTER;
        private String moreLabel = "";
        private String lessLabel = "";
        private int moreLabelColor;
        private int lessLabelColor;
        private boolean labelUnderline;

        /**
         * The labels and colours come in already resolved, so the context is not kept.
         */
        public Builder(Context context) {
        }

        /**
         * type: TYPE_LINE or TYPE_CHARACTER.
         */
        public Builder trimLength(int length, int type) {
            trimLength = length;
            trimType = type;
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
