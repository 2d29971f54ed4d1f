// Stand-in for WoWoViewPager's ViewAnimation (not served): the page animations of one view.
package com.nightonke.wowoviewpager.Animation;

import android.view.View;

import java.util.ArrayList;

public class ViewAnimation {
    public View view;
    public ArrayList<PageAnimation> pageAnimations = new ArrayList<>();

    public ViewAnimation(View view) {
        this.view = view;
    }

    public void add(PageAnimation pageAnimation) {
        pageAnimations.add(pageAnimation);
    }

    /** Later pages show their start, earlier pages their end, the current page its progress. */
    public void play(int position, float offset, boolean reverseEase) {
        for (int i = pageAnimations.size() - 1; i >= 0; i--) {
            if (pageAnimations.get(i).page > position) pageAnimations.get(i).play(view, 0, reverseEase);
        }
        for (PageAnimation a : pageAnimations) if (a.page < position) a.play(view, 1, reverseEase);
        for (PageAnimation a : pageAnimations) if (a.page == position) a.play(view, offset, reverseEase);
    }
}
