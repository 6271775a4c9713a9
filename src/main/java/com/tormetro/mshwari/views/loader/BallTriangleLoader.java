/*
 * Draws a loading indicator made of two outer arcs and two smaller inner arcs. The outer pair
 * rotates one way and the inner pair the other, while both pulse in size. draw reads the shared
 * fields degrees and scaleFloat. The two animators built in onCreateAnimators write those fields
 * and call postInvalidate, so each update leads to a redraw with the new angle and scale.
 */
package com.tormetro.mshwari.views.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class BallTriangleLoader extends Indicator {

    float degrees = 0F;
    float scaleFloat = 1F;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Stroke style makes the arcs 3 px outlines with no fill.
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);

        // The canvas is moved to the view's centre, so the arc rectangles below are given in
        // centre-relative coordinates.
        float translateX = getWidth() / 2;
        float translateY = getHeight() / 2;

        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFloat, scaleFloat);
        canvas.rotate(degrees);

        // Each 90° sweep starts at 135° and at −45°. Measured clockwise from the right, this
        // places one outer arc on the left and one on the right, with gaps at the top and bottom.
        float[] startAngles = {135, -45};
        for (int index = 0; index < 2; index++) {
            // The rectangle is the whole view inset by 12 px on each side. For a 100-wide view it
            // runs from −38 to 38.
            RectF rectF = new RectF(-translateX + 12F, -translateY + 12F, translateX - 12F, translateY - 12F);
            canvas.drawArc(rectF, startAngles[index], 90, false, paint);
        }
        canvas.restore();

        canvas.translate(translateX, translateY);
        canvas.scale(scaleFloat, scaleFloat);
        // The negative angle turns the inner pair against the outer pair.
        canvas.rotate(-degrees);

        // Starting at 225° and 45° puts the inner arcs at the top and bottom, filling the outer
        // pair's gaps.
        float[] startAngle1 = {225, 45};
        for (int index = 0; index < 2; index++) {
            // The half-size is divided by 1.8 before the 12 px inset. For a 100-wide view, 50/1.8
            // ≈ 27.8, giving a span of about −15.8 to 15.8.
            RectF rectF = new RectF(-translateX / 1.8f + 12F, -translateY / 1.8f + 12F, translateX / 1.8f - 12F, translateY / 1.8f - 12F);
            canvas.drawArc(rectF, startAngle1[index], 90, false, paint);
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Scale goes 1 → 0.6 → 1 over 1000 ms and repeats without end.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1F, 0.6F, 1F);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleFloat = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        // Both animators last 1000 ms, so the rings make one full turn per pulse and reach their
        // smallest size (0.6) at the half turn (180°).
        ValueAnimator rotateAnim = ValueAnimator.ofFloat(0F, 180F, 360F);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        addUpdateListener(rotateAnim, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each update stores the new angle and requests a redraw, and draw picks up the
                // angle on its next pass.
                degrees = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animators.add(scaleAnim);
        animators.add(rotateAnim);
        return animators;

    }
}
