/*
 * Starts the program from the launcher and checks the home screen it leads to: a two-column grid
 * of four category tiles, each tile's title and image in index order, the screenImage height, a
 * visible errorLayout and a back button that closes home.
 */
package com.raldator.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpapers.ui.LauncherActivity;
import com.raldator.wallpapers.ui.WallPapersActivity;
import com.raldator.wallpapers.ui.view.WallPapersView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wallpaper.ui.type.TypeAdapter.TypeViewHolder;
import wallpaper.ui.type.WallpaperTypes;
import wallpaper.ui.util.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeScreenWithFourCategories() {
        // The launcher is finishing right after setup, having already queued the home screen's
        // start.
        assertTrue(Robolectric.buildActivity(LauncherActivity.class).setup().get().isFinishing());
        WallPapersActivity home = Screens.open(WallPapersActivity.class);
        WallPapersView view = home.wallPapersView;
        RecyclerView grid = view.modelRecycler;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // The cast checks each tile uses TypeAdapter's holder; all four must be laid out, or
            // the lookup gives null.
            TypeViewHolder tile = (TypeViewHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(WallpaperTypes.titles[i], tile.titleView.getText().toString());
            // Compares the resource the background was inflated from, not its pixels.
            assertEquals((int) WallpaperTypes.wallpaperImages[i], shadowOf(tile.imageView.getBackground()).getCreatedFromResId());
        }
        // Compared in pixels, so the expected value follows the test device's density.
        assertEquals(WallpaperUtils.dp2px(10), view.screenImage.getLayoutParams().height);
        assertEquals(View.VISIBLE, view.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, view.backButton.getVisibility());
        view.backButton.performClick();
        assertTrue(home.isFinishing());
    }
}
