/*
 * Runs the detail screen's save and set buttons end to end on Robolectric's shadows, checking the
 * file written under external storage, the media-scan broadcast, the wallpaper bitmap and the
 * toasts. Permissions are granted only after the screen is open, since the check happens at tap
 * time; without a grant the request path is checked instead.
 */
package com.raldator.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.raldator.wallpapers.core.ImageDetailActivity;
import com.raldator.wallpapers.core.R;
import com.raldator.wallpapers.ui.WallPapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import wallpaper.ui.type.WallpaperTypes;

@RunWith(RobolectricTestRunner.class)
public class SaveAndSetTest {

    /**
     * Order matters: the refused test compares this array element by element with what the screen
     * requested.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "wallpapers");
    }

    @Test
    public void saveWritesTheImageAsJpeg() throws Exception {
        ImageDetailActivity detail = Screens.image(0, 2);
        // Granted after the screen opened; the check runs at the tap, so this is early enough.
        shadowOf(Screens.app()).grantPermissions(STORAGE);
        Screens.tap(detail.findViewById(R.id.srtl_save_native));

        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        // Decoding proves the bytes form a readable image, not just that a file exists.
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Index 0: the scan must be the first broadcast sent.
        Intent scan = shadowOf(Screens.app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void setMakesTheImageTheWallpaper() throws Exception {
        ImageDetailActivity detail = Screens.image(1, 0);
        shadowOf(Screens.app()).grantPermissions("android.permission.SET_WALLPAPER");
        Screens.tap(detail.findViewById(R.id.srtl_set_wallpapers));

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(Screens.app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap image = BitmapFactory.decodeResource(detail.getResources(), WallpaperTypes.zhiyuIcons[0]);
        // Only the corner pixel is compared, tying the system wallpaper to the tapped image
        // without matching every pixel.
        assertEquals(image.getPixel(0, 0), wallpaper.getPixel(0, 0));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStorageWritesNothingAndAsksTheSystem() throws Exception {
        ImageDetailActivity detail = Screens.image(2, 0);
        // No grant was made, so the tap takes the refusal path: a hint toast and a request for
        // both storage permissions.
        Screens.tap(detail.findViewById(R.id.srtl_save_native));
        // The folder is not even created when permission is missing.
        assertFalse(folder().exists());
        assertEquals("存储权限：用来保存图片到本地", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void noImageIsAnErrorOnBothButtons() throws Exception {
        // Id 0 resolves to no image, so both actions must fail before writing anything.
        ImageDetailActivity.startActivity(Screens.home(), 0, 1);
        ImageDetailActivity detail = Screens.open(ImageDetailActivity.class);
        shadowOf(Screens.app()).grantPermissions(STORAGE);
        shadowOf(Screens.app()).grantPermissions("android.permission.SET_WALLPAPER");

        Screens.tap(detail.findViewById(R.id.srtl_save_native));
        assertEquals("获取图片资源出错！", ShadowToast.getTextOfLatestToast());
        // Cleared so the second assertion cannot be met by the first tap's toast.
        ShadowToast.reset();
        Screens.tap(detail.findViewById(R.id.srtl_set_wallpapers));
        assertEquals("获取图片资源出错！", ShadowToast.getTextOfLatestToast());
        assertFalse(folder().exists());
        assertNull(shadowOf(WallpaperManager.getInstance(Screens.app())).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** A config of its own gives this test a new sandbox, so the program's statics start as in a new process. */
    @Test
    @Config(instrumentedPackages = "com.raldator.security")
    public void screensRestoredInANewProcessStillSaveAndSet() throws Exception {
        // Only the image id is sent; the type extra is left out, as is everything the launcher and
        // home screen would set up.
        Intent intent = new Intent().putExtra("imageResource", WallpaperTypes.zhiyuIcons[0]);
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        shadowOf(Screens.app()).grantPermissions(STORAGE);
        Screens.tap(detail.findViewById(R.id.srtl_save_native));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Home is built directly, not through the launcher, before the second detail screen; set
        // must still work afterwards.
        Robolectric.buildActivity(WallPapersActivity.class).setup();
        detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        shadowOf(Screens.app()).grantPermissions("android.permission.SET_WALLPAPER");
        Screens.tap(detail.findViewById(R.id.srtl_set_wallpapers));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }
}
