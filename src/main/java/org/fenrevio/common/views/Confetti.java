/*
 * Wraps a KonfettiView so a caller can fire one preset burst with start, and the view is reset
 * when the lifecycle reaches ON_DESTROY. The constructor registers the object as an observer of
 * the given lifecycle, so constructing it is all that is needed for the cleanup to happen.
 */
package org.fenrevio.common.views;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.fenrevio.common.components.R;

/**
 * A burst of confetti falling over a KonfettiView, stopped when its screen is destroyed.
 */
public class Confetti implements LifecycleObserver {
    private static final int PARTICLES_PER_SECOND = 300;
    private static final long STREAM_MILLIS = 2000L;
    /**
     * Particles live 3000 ms, longer than the 2000 ms emission stream, so the last particles
     * emitted keep falling and fading after emission stops.
     */
    private static final long LIFE_MILLIS = 3000L;

    private final KonfettiView view;

    public Confetti(KonfettiView view, Lifecycle lifecycle) {
        this.view = view;
        lifecycle.addObserver(this);
    }

    public void start(Context context) {
        // The direction range of 0 to 359 degrees sends particles every way. getWidth is read at
        // call time: before layout it is 0, which leaves an emitter strip only from -50 to 50.
        view.build()
                .addColors(ContextCompat.getColor(context, R.color.confetti_first),
                        ContextCompat.getColor(context, R.color.confetti_second),
                        ContextCompat.getColor(context, R.color.confetti_third))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(LIFE_MILLIS)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, view.getWidth() + 50f, -50f, -50f)
                .streamFor(PARTICLES_PER_SECOND, STREAM_MILLIS);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Clears the view's particle systems so none keep animating after ON_DESTROY.
        view.reset();
    }
}
