package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * Subclass of BaseSliderView; the constructor only forwards the context.
 */
public class BaseSlider extends BaseSliderView {
    public BaseSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return null;
    }
}
