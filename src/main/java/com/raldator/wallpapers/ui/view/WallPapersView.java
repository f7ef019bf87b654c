/*
 * Custom layout that inflates the wallpaper category screen into itself: a two-column grid of
 * wallpaper types, a back button, a screen image sized by WallpaperUtils, and an error layout. The
 * constructor builds the grid at inflation time. The host must then call setupWithSecurity, which
 * publishes the permission helper to WallpaperUtils and shows the error layout when
 * SecurityVerify.securityPackageName rejects the app's package name with the given string.
 */
package com.raldator.wallpapers.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.ringtones.ui.R;
import com.raldator.security.SecurityVerify;

import wallpaper.ui.type.TypeAdapter;
import wallpaper.ui.type.WallpaperTypes;
import wallpaper.ui.util.PermissionHelper;
import wallpaper.ui.util.WallpaperUtils;

public class WallPapersView extends ConstraintLayout {

    public Context context;
    public ImageView screenImage;
    public RecyclerView modelRecycler;
    public ConstraintLayout errorLayout;
    public ImageView backButton;

    public WallPapersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_wallpapers, this);
        screenImage = findViewById(R.id.iv_screen);
        modelRecycler = findViewById(R.id.rv_model);
        backButton = findViewById(R.id.iv_back);
        errorLayout = findViewById(R.id.csl_error);
        // The cast requires an Activity context; a view inflated with any other context throws
        // ClassCastException on the first click.
        backButton.setOnClickListener(v -> ((Activity) context).finish());
        setupRecyclerView();
    }

    public void showBackButton() {
        if (null != backButton) {
            backButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the helper in the static WallpaperUtils field that the detail screen's permission
     * requests use.
     */
    public void setupWithSecurity(String security, PermissionHelper permissionHelper) {
        // Set first so the detail screen's save and set-wallpaper requests go through this helper
        // rather than the one stored earlier.
        WallpaperUtils.permissionHelper = permissionHelper;
        WallpaperUtils.adjustViewHeight((Activity)context, screenImage);
        // 展示错误页面
        errorLayout.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), security) ? GONE : VISIBLE);
    }

    public final void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        modelRecycler.setLayoutManager(gridLayoutManager);
        // Grid cells come from WallpaperTypes.wallpaperImages through TypeAdapter, two per row.
        TypeAdapter typeAdapter = new TypeAdapter(context, WallpaperTypes.wallpaperImages);
        modelRecycler.setAdapter(typeAdapter);
    }

}
