/*
 * Shows a two-column grid of drawable resources under a title taken from the Intent. The array
 * travels through the static images field rather than the Intent, so startActivity must set it
 * before initBaseView reads it, and each list opened replaces the previous one. The type extra is
 * passed unchanged to ImageAdapter.
 */
package com.raldator.wallpapers.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import wallpaper.ui.adapter.ImageAdapter;
import wallpaper.ui.util.WallpaperUtils;

public class ImageListActivity extends BFYBaseActivity {

    public RecyclerView recyclerView;
    /**
     * Shared by every instance; holds the array from the latest startActivity call, or null if
     * none has run in this process.
     */
    public static Integer[] images;

    private void onBackClick(View view) {
        finish();
    }

    public static void startActivity(Context context, Integer[] imagesList, String title, Integer type) {
        Intent intent = new Intent(context, ImageListActivity.class);
        images = imagesList;
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_image_list;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rv_img);
        WallpaperUtils.adjustViewHeight(ImageListActivity.this, findViewById(R.id.iv_screen));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // When images is null, for example after the process restarted and the static field reset,
        // the grid stays empty instead of getting an adapter over null.
        if (null != images) {
            ImageAdapter imageAdapter = new ImageAdapter(this, images, getIntent().getIntExtra("type", 0));
            recyclerView.setAdapter(imageAdapter);
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
