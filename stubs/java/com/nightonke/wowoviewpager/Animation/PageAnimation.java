// Stand-in for WoWoViewPager's PageAnimation (not served): one property change over one page.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public abstract class PageAnimation {
    public int page;
    public int ease;

    public PageAnimation(int page, int ease) {
        this.page = page;
        this.ease = ease;
    }

    public void play(View view, float offset, boolean reverseEase) {
        float t = Math.max(0, Math.min(1, offset));
        apply(view, reverseEase ? 1 - ease(1 - t) : ease(t));
    }

    /** ease is the index in the library's ease list: 0 linear, 30 in-out bounce; others run linear here. */
    public float ease(float t) {
        if (ease != 30) return t;
        return t < 0.5f ? (1 - outBounce(1 - 2 * t)) / 2 : (1 + outBounce(2 * t - 1)) / 2;
    }

    private static float outBounce(float t) {
        if (t < 1 / 2.75f) return 7.5625f * t * t;
        if (t < 2 / 2.75f) return 7.5625f * (t -= 1.5f / 2.75f) * t + 0.75f;
        if (t < 2.5f / 2.75f) return 7.5625f * (t -= 2.25f / 2.75f) * t + 0.9375f;
        return 7.5625f * (t -= 2.625f / 2.75f) * t + 0.984375f;
    }

    public abstract void apply(View view, float fraction);

    public static abstract class Builder<T extends Builder> {
        public int page;
        public int ease;

        @SuppressWarnings("unchecked")
        public T page(int page) {
            this.page = page;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T ease(int ease) {
            this.ease = ease;
            return (T) this;
        }
    }
}
