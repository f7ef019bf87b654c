/*
 * Shows one drawable resource full screen and offers two actions on it: setting it as the
 * wallpaper and saving it. Each action runs only as the callback of
 * WallpaperUtils.permissionHelper once its permission request goes through. The resource ID and a
 * type value arrive as Intent extras and are read in initBaseView, which also labels both action
 * texts from the type and wires the click listeners. Tapping the image toggles a top navigation
 * bar together with the system bars, with navigationShown holding 1 while they are visible and 0
 * while hidden.
 */
package com.raldator.wallpapers.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import wallpaper.ui.util.WallpaperUtils;
import wallpaper.display.util.SystemBarUtils;

public class ImageDetailActivity extends BFYBaseActivity {

    public ImageView detailImage;
    public RelativeLayout navigationView;

    /**
     * 0 doubles as "no image": it is what getIntExtra returns when the extra is missing, it is not
     * a valid resource ID, and both action handlers show an error toast instead of acting while it
     * holds.
     */
    public int imageResource = 0;
    /**
     * 1 means the bar and system bars are shown and 0 means hidden; only toggleNavigation flips
     * it, apart from the reset in initBaseView.
     */
    public int navigationShown = 1;
    public int type = 0;

    public final void setClickListeners() {
        findViewById(R.id.srtl_set_wallpapers).setOnClickListener(this::onSetWallpaperClick);
        findViewById(R.id.srtl_save_native).setOnClickListener(this::requestSaveImage);
        detailImage.setOnClickListener(this::onImageClick);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
    }

    private void requestSaveImage(View view) {
        // Drops repeated taps that WallpaperUtils.isFastClick reports as too quick, so a burst of
        // taps starts only one permission request.
        if (WallpaperUtils.isFastClick()) return;
        if (imageResource == 0) {
            Toast.makeText(ImageDetailActivity.this, "获取图片资源出错！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The save runs only as the helper's callback, so it depends on the helper that
        // WallPapersView stored in WallpaperUtils, or the system helper before that.
        WallpaperUtils.permissionHelper.requestPermission(ImageDetailActivity.this, "save_image_storage", "存储权限：用来保存图片到本地",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this::saveImage);
    }

    private void saveImage() {
        WallpaperUtils.saveBitmap(ImageDetailActivity.this, imageResource);
    }

    public static void startActivity(Context context, Integer image, Integer type) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("imageResource", image);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        imageResource = getIntent().getIntExtra("imageResource", 0);
        detailImage = findViewById(R.id.iv_image);
        detailImage.setImageResource(imageResource);
        navigationView = findViewById(R.id.navigationView);
        TextView setWallpapers = findViewById(R.id.tv_set_wallpapers);
        TextView saveNative = findViewById(R.id.tv_save_native);
        setWallpapers.setText(WallpaperUtils.getSetText(type));
        saveNative.setText(WallpaperUtils.getDownloadText(type));
        WallpaperUtils.adjustViewHeight(ImageDetailActivity.this, findViewById(R.id.iv_screen));
        setClickListeners();
        SystemBarUtils.hideSystemBars(this.getWindow());
        // Forcing 0 before toggling makes the toggle take its show branch, so the screen opens
        // with the bar in place and the system bars shown again right after the hideSystemBars
        // call above.
        navigationShown = 0;
        toggleNavigation();
    }

    private void onImageClick(View view) {
        if (WallpaperUtils.isFastClick()) return;
        toggleNavigation();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSetWallpaperClick(View view) {
        if (WallpaperUtils.isFastClick()) return;
        if (imageResource == 0) {
            Toast.makeText(ImageDetailActivity.this, "获取图片资源出错！", Toast.LENGTH_SHORT).show();
            return;
        }
        WallpaperUtils.permissionHelper.requestPermission(ImageDetailActivity.this, "set_wallpaper", "壁纸权限：用来设置手机壁纸",
                new String[]{"android.permission.SET_WALLPAPER"}, this::setWallpaper);
    }

    private void setWallpaper() {
        WallpaperUtils.setWallpaper(ImageDetailActivity.this, imageResource);
    }

    public final void toggleNavigation() {
        if (navigationShown == 1) {
            // Moving the bar up by its own height puts it just past the top edge, for example a
            // 150-pixel bar ends at translationY -150; the accelerating interpolator speeds it up
            // as it leaves.
            navigationView.animate().translationY(-navigationView.getHeight())
                    .setInterpolator(new AccelerateInterpolator(2));
            SystemBarUtils.hideSystemBars(this.getWindow());
            navigationShown = 0;
        } else {
            // Translation 0 returns the bar to its laid-out position, slowing as it arrives.
            navigationView.animate().translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2));
            SystemBarUtils.showSystemBars(this.getWindow());
            navigationShown = 1;
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
