/*
 * Requests permissions for an activity, reporting success through SuccessCallback.
 */
package wallpaper.ui.util;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionHelper {
    void requestPermission(BFYBaseActivity activity, String message, String hint, String[] permissions, SuccessCallback callback);
}
