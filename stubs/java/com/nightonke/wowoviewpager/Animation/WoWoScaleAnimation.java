// Stand-in for WoWoViewPager's WoWoScaleAnimation (not served): scales a view.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

public class WoWoScaleAnimation extends PageAnimation {
    public float fromX, fromY, toX, toY;

    public WoWoScaleAnimation(Builder b) {
        super(b.page, b.ease);
        fromX = b.fromX;
        fromY = b.fromY;
        toX = b.toX;
        toY = b.toY;
    }

    @Override
    public void apply(View view, float f) {
        view.setScaleX(fromX + (toX - fromX) * f);
        view.setScaleY(fromY + (toY - fromY) * f);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends PageAnimation.Builder<Builder> {
        public float fromX, fromY, toX, toY;

        public Builder fromXY(double xy) {
            return fromXY((float) xy);
        }

        public Builder fromXY(float xy) {
            fromX = fromY = xy;
            return this;
        }

        public Builder toXY(double xy) {
            return toXY((float) xy);
        }

        public Builder toXY(float xy) {
            toX = toY = xy;
            return this;
        }

        public WoWoScaleAnimation build() {
            return new WoWoScaleAnimation(this);
        }
    }
}
