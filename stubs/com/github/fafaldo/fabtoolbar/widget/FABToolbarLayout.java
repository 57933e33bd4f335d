// Stand-in for the FAB toolbar library, which no registry here serves: a layout whose first child
// is the button and whose second is the toolbar; show() swaps the button for the toolbar and
// hide() swaps them back, without animation.
package com.github.fafaldo.fabtoolbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FABToolbarLayout extends FrameLayout {

    public FABToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        getChildAt(0).setVisibility(View.GONE);
        getChildAt(1).setVisibility(View.VISIBLE);
    }

    public void hide() {
        getChildAt(0).setVisibility(View.VISIBLE);
        getChildAt(1).setVisibility(View.GONE);
    }
}
