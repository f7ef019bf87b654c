/*
 * Gates an action behind runtime permissions, checked in array order on every call, with nothing
 * stored between calls.
 */
package wallpaper.ui.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Runs the callback at once when every permission asked for is granted; otherwise shows the hint
 * and asks the system for them, so the next request after the user grants them succeeds.
 */
public class SystemPermissionHelper implements PermissionHelper {

    @Override
    public void requestPermission(BFYBaseActivity activity, String message, String hint, String[] permissions, SuccessCallback callback) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                // Requests the whole array, granted ones included; the callback is not kept, so
                // this request never runs it.
                activity.requestPermissions(permissions, 1);
                return;
            }
        }
        // An empty array also lands here.
        callback.onSuccess();
    }
}
