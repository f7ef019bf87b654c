// Stand-in for the outside notch-screen library (notchlib): the types NotchScreenManager hands to
// its callers.
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public interface INotchScreen {

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    /** What was read: hasNotch, the window has a cutout; notchRects, the cutout's bounding rects. */
    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects = new ArrayList<>();
    }
}
