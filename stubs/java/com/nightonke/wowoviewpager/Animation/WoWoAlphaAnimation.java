// Stand-in for WoWoViewPager's WoWoAlphaAnimation (not served): fades a view.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public class WoWoAlphaAnimation extends PageAnimation {
    public float from, to;

    public WoWoAlphaAnimation(Builder b) {
        super(b.page, b.ease);
        from = b.from;
        to = b.to;
    }

    @Override
    public void apply(View view, float f) {
        view.setAlpha(from + (to - from) * f);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends PageAnimation.Builder<Builder> {
        public float from, to;

        public Builder from(float from) {
            this.from = from;
            return this;
        }

        public Builder to(float to) {
            this.to = to;
            return this;
        }

        public WoWoAlphaAnimation build() {
            return new WoWoAlphaAnimation(this);
        }
    }
}
