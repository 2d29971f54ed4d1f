// Stand-in for WoWoViewPager's WoWoTranslationAnimation (not served): moves a view's translation.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public class WoWoTranslationAnimation extends PageAnimation {
    public float fromX, toX, fromY, toY;

    public WoWoTranslationAnimation(Builder b) {
        super(b.page, b.ease);
        fromX = b.fromX;
        toX = b.toX;
        fromY = b.fromY;
        toY = b.toY;
    }

    @Override
    public void apply(View view, float f) {
        view.setTranslationX(fromX + (toX - fromX) * f);
        view.setTranslationY(fromY + (toY - fromY) * f);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends PageAnimation.Builder<Builder> {
        public float fromX, toX, fromY, toY;

        public Builder fromX(float fromX) {
            this.fromX = fromX;
            return this;
        }

        public Builder toX(float toX) {
            this.toX = toX;
            return this;
        }

        public Builder fromY(float fromY) {
            this.fromY = fromY;
            return this;
        }

        public Builder toY(float toY) {
            this.toY = toY;
            return this;
        }

        public WoWoTranslationAnimation build() {
            return new WoWoTranslationAnimation(this);
        }
    }
}
