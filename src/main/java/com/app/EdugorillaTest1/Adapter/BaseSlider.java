package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.View;

import e.l.a.a.c.a;

/**
 * Subclass of a; the constructor only forwards the context.
 */
public class BaseSlider extends a {
    public BaseSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return null;
    }
}
