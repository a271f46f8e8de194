/*
 * Stand-in for com.lapism.searchview.SearchView, which no package registry here serves. This
 * plain FrameLayout only fills the place in the layouts so that the screens and their bindings
 * run; it has no search behaviour.
 */
package com.lapism.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
