/*
 * Draws a filled circle in the light sky-blue color and, while attached to a window, moves it up
 * and down by animating translationY. The animator is created on attach and cancelled on detach,
 * so each attach starts a fresh one.
 */
package com.app.EdugorillaTest1.Helpers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.EdugorillaTest1.R;

/**
 * A round bubble that floats up and down while it is on screen (the score summary header).
 */
public class AnimationUtill extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ObjectAnimator animator;

    public AnimationUtill(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.sky_blue_light));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the circle fits inside a non-square view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rises by 12 dp converted to pixels through screen density, e.g. 36 px at density 3.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -getResources().getDisplayMetrics().density * 12);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE and INFINITE, the view rises for 1.5 s, falls back for 1.5 s, and repeats
        // for as long as it stays attached.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
