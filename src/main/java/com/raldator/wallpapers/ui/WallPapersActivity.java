/*
 * Hosts a WallPapersView, passing it the security string from the Intent and the permission helper
 * held in the static callback field. startActivity sets callback before launching, and
 * initBaseView later hands that same helper to the view, which publishes it to WallpaperUtils for
 * the detail screen.
 */
package com.raldator.wallpapers.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.ringtones.ui.R;
import com.raldator.wallpapers.ui.view.WallPapersView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import wallpaper.ui.util.PermissionHelper;
import wallpaper.ui.util.SystemPermissionHelper;

public class WallPapersActivity extends BFYBaseActivity {

    /**
     * Static because the helper cannot travel in the Intent. It keeps whichever helper the latest
     * startActivity call passed, and the system's helper before any call.
     */
    public static PermissionHelper callback = new SystemPermissionHelper();
    public WallPapersView wallPapersView;

    public static void startActivity(Context context, String security, PermissionHelper permissionHelper) {
        // Assigned before the launch so the helper is in place by the time initBaseView reads it.
        callback = permissionHelper;
        Intent intent = new Intent(context, WallPapersActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_wall_papers;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        wallPapersView = findViewById(R.id.wallpapers_view);
        wallPapersView.setupWithSecurity(getIntent().getStringExtra("security"), callback);
        wallPapersView.showBackButton();
    }

    @Override
    public void initAnylayerShow() {

    }
}
