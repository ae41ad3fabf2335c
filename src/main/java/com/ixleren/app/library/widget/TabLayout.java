package com.ixleren.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Every tab of this layout is its own Tab, so getTabAt returns it and its OnTabSelectedListener
 * receives it.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Tab createTabFromPool() {
        // The design library's pool is shared with its own TabLayouts, so it is bypassed here.
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public static class Tab extends android.support.design.widget.TabLayout.Tab {
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }
}
