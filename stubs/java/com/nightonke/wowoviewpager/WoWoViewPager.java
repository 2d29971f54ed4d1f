// Stand-in for WoWoViewPager (com.nightonke:wowoviewpager, not served): a ViewPager that plays the
// registered ViewAnimations as its pages scroll.
package com.nightonke.wowoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.nightonke.wowoviewpager.Animation.ViewAnimation;

import java.util.ArrayList;

public class WoWoViewPager extends ViewPager {
    public ArrayList<ViewAnimation> viewAnimations = new ArrayList<>();
    /** position + offset last played; -1 = none yet. */
    public float lastPositionOffset = -1;
    public boolean useSameEaseBack = true;

    public WoWoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                play(position, positionOffset);
            }
        });
    }

    public void addAnimation(ViewAnimation viewAnimation) {
        viewAnimations.add(viewAnimation);
    }

    public void setUseSameEaseBack(boolean useSameEaseBack) {
        this.useSameEaseBack = useSameEaseBack;
    }

    public void ready() {
        lastPositionOffset = -1;
        play(getCurrentItem(), 0);
    }

    public void play(int position, float positionOffset) {
        float now = position + positionOffset;
        boolean back = lastPositionOffset >= 0 && now < lastPositionOffset;
        lastPositionOffset = now;
        for (ViewAnimation animation : viewAnimations) animation.play(position, positionOffset, back && !useSameEaseBack);
    }
}
