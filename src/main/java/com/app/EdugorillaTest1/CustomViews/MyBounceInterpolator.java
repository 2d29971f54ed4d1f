package com.app.EdugorillaTest1.CustomViews;

import android.view.animation.Interpolator;

/**
 * A damped bounce: amplitude sets how fast it settles, frequency how often it swings.
 */
public class MyBounceInterpolator implements Interpolator {

    public double mAmplitude;
    public double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // The value starts at 0 and swings around 1 with shrinking overshoot. For example,
        // amplitude 0.2 and frequency 20 give about 0.997 at time 1.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
