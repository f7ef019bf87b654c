// Stand-in for the outside display-cutout library, under the names the project calls. It reads
// the window's real DisplayCutout through the platform.
package g.i.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {

    /** What was read: a, the window has a cutout; b, the cutout's bounding rects. */
    public static class Result {
        public boolean a;
        public List<Rect> b = new ArrayList<>();
    }

    public interface Callback {
        void a(Result result);
    }

    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    /** Lets the window draw into the cutout. */
    public void a(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    /** Reads the cutout once the decor view is attached, and hands it to the callback. */
    public void a(Activity activity, Callback callback) {
        View decor = activity.getWindow().getDecorView();
        Runnable read = () -> {
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            Result result = new Result();
            result.a = cutout != null;
            if (cutout != null) {
                result.b = cutout.getBoundingRects();
            }
            callback.a(result);
        };
        if (decor.isAttachedToWindow()) {
            read.run();
            return;
        }
        decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                decor.removeOnAttachStateChangeListener(this);
                read.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
