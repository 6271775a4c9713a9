/*
 * Base for loader drawables. draw(Canvas) wraps the subclass's draw(Canvas, Paint) in save and
 * restore, so any transform the subclass applies is undone afterwards. The animator list is built
 * on the first start and reused from then on. Alpha and the colour filter are set on the single
 * shared paint, so they affect everything a subclass draws with it.
 */
package com.tormetro.mshwari.views.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Animated drawable base for loaders: a subclass draws with the given paint and makes its animators,
 * which run while the drawable is visible and stop when it is hidden.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first start; stop and isRunning treat null as nothing running.
     */
    private ArrayList<ValueAnimator> animators;

    public Indicator() {
        // Default colour for every subclass. The paint is private, so outside code can change only
        // its alpha and colour filter after this.
        paint.setColor(0xFF2E7D32);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        draw(canvas, paint);
        canvas.restore();
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        animator.addUpdateListener(updateListener);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animators == null) {
            animators = onCreateAnimators();
        }
        // Skipped when any animator has already started, so a second start does not restart the
        // running ones.
        if (!isRunning()) {
            for (ValueAnimator animator : animators) {
                animator.start();
            }
        }
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                // end, unlike cancel, jumps each animator to its final value, so the drawing rests
                // on its last frame.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator.isStarted()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Starts or stops whether or not the visibility changed, so calling setVisible(true, ...)
        // on a drawable that is already visible still restarts stopped animators.
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        } else {
            stop();
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
