/*
 * No-argument callback passed to PermissionHelper.requestPermission.
 */
package wallpaper.ui.util;

public interface SuccessCallback {
    void onSuccess();
}
