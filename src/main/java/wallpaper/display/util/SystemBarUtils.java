/*
 * Hides or shows the status and navigation bars together through the window's
 * WindowInsetsController; the class keeps no state.
 */
package wallpaper.display.util;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class SystemBarUtils {

    /**
     * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
     */
    public static void hideSystemBars(Window window) {
        WindowInsetsController controller = window.getInsetsController();
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsets.Type.systemBars());
    }

    public static void showSystemBars(Window window) {
        // Undoes hideSystemBars; the swipe behavior it set stays on the controller for later
        // hides.
        window.getInsetsController().show(WindowInsets.Type.systemBars());
    }
}
