/*
 * Entry screen that only hands off to the home screen and closes, so it never stays in the back
 * stack behind it.
 */
package com.raldator.wallpapers.ui;

import android.app.Activity;
import android.os.Bundle;

import wallpaper.ui.util.SystemPermissionHelper;

/**
 * The program's start: opens the home screen with the program's PermissionHelper and closes itself.
 * There is no security key, so none is passed.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WallPapersActivity.startActivity(this, null, new SystemPermissionHelper());
        // StartTest checks isFinishing right after setup.
        finish();
    }
}
