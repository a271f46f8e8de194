/*
 * Stand-in for VTM's org.oscim.android.MapView. The real view renders the map with OpenGL and
 * loads a native library built only for Android devices, and no renderer is rebuilt here; this
 * plain View only fills the place in the layouts so that the screens and their bindings run.
 */
package org.oscim.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
