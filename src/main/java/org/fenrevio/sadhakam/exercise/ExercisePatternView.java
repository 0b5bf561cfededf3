/*
 * Image view that draws an exercise's swara pattern. onDraw asks the view model's layout for
 * segments sized to the view in dp. When the pattern is larger than the view, it shrinks the
 * canvas around its centre, then draws each segment's drawable. Nothing is drawn until
 * setViewModel supplies a model, and that call also triggers a redraw.
 */
package org.fenrevio.sadhakam.exercise;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import shared.android.core.util.MathUtils;
import shared.android.core.util.ResourceUtils;

public class ExercisePatternView extends AppCompatImageView {


    private ExerciseViewModel viewModel;
    private Context context;

    public ExercisePatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    /**
     * Returns the smaller of the two per-axis fit ratios, using 1 for any axis where the pattern
     * already fits, so the result never exceeds 1. Example: a 400x200 dp pattern in a 200x300 dp
     * view gives xScale 0.5 and yScale 1, so 0.5.
     */
    private float computeScale() {
        if (viewModel == null) {
            return 1f;
        }
        double maxWidth = viewModel.getPatternData().getWidth() - ResourceUtils.pxToDp(context, getWidth());
        double maxHeight = viewModel.getPatternData().getHeight() - ResourceUtils.pxToDp(context, getHeight());
        float xScale = maxWidth > 0 ? (float) (ResourceUtils.pxToDp(context, getWidth()) / viewModel.getPatternData().getWidth()) : 1f;
        float yScale = maxHeight > 0 ? (float) (ResourceUtils.pxToDp(context, getHeight()) / viewModel.getPatternData().getHeight()) : 1f;
        return xScale < yScale ? xScale : yScale;
    }

    private void initContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewModel == null) {
            return;
        }
        // save and restore bracket the scaling so it does not carry past this draw.
        canvas.save();
        List<PatternSegment> cells = viewModel.getPatternData().layout(ResourceUtils.pxToDp(context, getWidth()), ResourceUtils.pxToDp(context, getHeight()));
        float scale = computeScale();
        // Scaling is skipped when the factor is about 1, the case where the pattern fits.
        if (!MathUtils.approxEquals(scale, 1f)) {
            canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        for (PatternSegment cell : cells) {
            cell.toDrawable(context, viewModel.isPremiumOrBeginner()).draw(canvas);
        }
        canvas.restore();
    }

    public void setViewModel(ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        invalidate();
    }

}
