/*
 * Static helpers for the wallpaper screens: dp-to-pixel conversion, applying or saving a drawable
 * resource, debouncing taps, sizing a view to a display cutout, and label choice by type. The
 * wallpaper actions decode the resource to a Bitmap and report the outcome with a short toast.
 * lastClickTime and permissionHelper are static, so all callers share them.
 */
package wallpaper.ui.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.smarx.notchlib.NotchScreenManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperUtils {

    public static int dp2px(float dpValue) {
        // Uses the system display density, not a context's, and adds 0.5 before truncating to
        // round: 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setWallpaper(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        try {
            manager.setBitmap(bitmap);
            Toast.makeText(context, "设置成功！", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("23313", "setWallpaper: " + e.toString());
            Toast.makeText(context, "设置失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long clickTime = System.currentTimeMillis();
        // Math.abs also counts a clock that moved back by under 500 ms as fast. A rejected click
        // leaves lastClickTime as it is, so after an accepted click at 1000 ms, taps at 1300 and
        // 1600 give true and then false.
        if (Math.abs(clickTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }

    public static boolean saveBitmap(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);

        // The file goes into a wallpapers folder at the external storage root and is named by the
        // current time in milliseconds with a .jpg suffix.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "wallpapers");
        if (!file.exists()) {
            file.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File fileImage = new File(file, name);


        try {
            FileOutputStream out;
            out = new FileOutputStream(fileImage);
            // Quality 60 of 100. The stream is flushed and closed before the media scan request.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

            Uri uri = Uri.fromFile(fileImage);
            // The scan broadcast is sent even when compress returns false, and that flag then
            // decides the return value.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (success) {
                Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        return false;
    }


    // Sizes the view to the bottom of the first display cutout, or to 10dp when there is none.
    public static void adjustViewHeight(Activity context, View tempView) {
        NotchScreenManager.getInstance().setDisplayInNotch(context);
        NotchScreenManager.getInstance().getNotchInfo(context, result -> {
            ViewGroup.LayoutParams tempLayoutParams = tempView.getLayoutParams();
            // hasNotch alone is not enough, because an empty rect list also falls back to the 10dp
            // height.
            if (result.hasNotch && result.notchRects.size() > 0) {
                tempLayoutParams.height = result.notchRects.get(0).bottom;
            } else {
                tempLayoutParams.height = WallpaperUtils.dp2px(10);
            }
            tempView.setLayoutParams(tempLayoutParams);
        });
    }

    /**
     * Static; the system's helper until a caller assigns another, so a screen that the system
     * restores in a new process still has one.
     */
    public static PermissionHelper permissionHelper = new SystemPermissionHelper();

    public static String getSetText(int type) {
        // Type 1 picks the first label and any other value, 0 included, the second. TypeAdapter
        // opens its list with type 1.
        return type == 1 ? "使用壁纸" : "设置壁纸";
    }

    public static String getDownloadText(int type) {
        return type == 1 ? "免费下载" : "保存本地";
    }
}
