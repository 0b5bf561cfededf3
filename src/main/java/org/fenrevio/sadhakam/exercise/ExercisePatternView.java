package org.fenrevio.sadhakam.exercise;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.o;

import java.util.List;

import k.a.a.b.g_2;

public class ExercisePatternView extends o {


    private ExerciseViewModel viewModel;
    private Context context;

    public ExercisePatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    /**
     * Shrinks the pattern to fit the view and never enlarges it. Example: pattern 400x300 against
     * a converted view size of 200x600 gives xScale 0.5 and yScale 1, so 0.5 is used.
     */
    private float computeScale() {
        if (viewModel == null) {
            return 1f;
        }
        double maxWidth = viewModel.getPatternData().getWidth() - k.a.a.b.o.l(context, getWidth());
        double maxHeight = viewModel.getPatternData().getHeight() - k.a.a.b.o.l(context, getHeight());
        // The division only runs when the pattern is larger than the view. A zero-sized pattern
        // therefore falls back to 1.
        float xScale = maxWidth > 0 ? (float) (k.a.a.b.o.l(context, getWidth()) / viewModel.getPatternData().getWidth()) : 1f;
        float yScale = maxHeight > 0 ? (float) (k.a.a.b.o.l(context, getHeight()) / viewModel.getPatternData().getHeight()) : 1f;
        // Taking the smaller factor keeps the aspect ratio and makes both dimensions fit.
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
        // The save and restore pair keeps the scale from leaking into any later drawing on this
        // canvas.
        canvas.save();
        // The layout is recomputed on every draw, so it follows size changes.
        List<PatternSegment> cells = viewModel.getPatternData().layout(k.a.a.b.o.l(context, getWidth()), k.a.a.b.o.l(context, getHeight()));
        float scale = computeScale();
        if (!g_2.c(scale, 1f)) {
            // Scaling pivots on the view centre, so the shrunken pattern stays centred.
            canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        for (PatternSegment cell : cells) {
            cell.toDrawable(context, viewModel.isPremiumOrBeginner()).draw(canvas);
        }
        canvas.restore();
    }

    public void setViewModel(ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        // Requests a redraw so the new model shows immediately.
        invalidate();
    }

}
