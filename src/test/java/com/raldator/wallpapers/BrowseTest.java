/*
 * Drives browsing through real taps from home tile to category list to full-screen image, checking
 * intent extras, each list's adapter, the labels chosen by type and the 500 ms drop of repeated
 * taps. Screens' taps wait that window out, so a click made without the wait, like tile 3 here,
 * shows the drop.
 */
package com.raldator.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpapers.core.ImageDetailActivity;
import com.raldator.wallpapers.core.ImageListActivity;
import com.raldator.wallpapers.core.R;
import com.raldator.wallpapers.ui.WallPapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import wallpaper.ui.adapter.ImageAdapter;
import wallpaper.ui.type.WallpaperTypes;
import wallpaper.ui.util.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void tileOpensItsCategoryAndASecondQuickTapIsDropped() throws Exception {
        RecyclerView tiles = Screens.home().wallPapersView.modelRecycler;
        Screens.tapItem(tiles, 2);
        // Clicked right after the tap on tile 2, inside the 500 ms window, so isFastClick drops it
        // and only one start is queued.
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        ImageListActivity list = Screens.open(ImageListActivity.class);
        // open took the one intent tile 2 queued; null here proves tile 3 queued nothing.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        assertEquals(WallpaperTypes.titles[2], ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());
        ImageAdapter adapter = (ImageAdapter) list.recyclerView.getAdapter();
        assertArrayEquals(WallpaperTypes.jianyueIcons, adapter.images);
        assertEquals(9, adapter.getItemCount());
        assertEquals(1, (int) adapter.type);
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void imageOpensFullScreenAndATapTogglesTheBars() throws Exception {
        ImageDetailActivity detail = Screens.image(3, 1);
        assertEquals((int) WallpaperTypes.litiIcons[1], detail.imageResource);
        assertEquals(1, detail.type);
        assertEquals("使用壁纸", ((TextView) detail.findViewById(R.id.tv_set_wallpapers)).getText().toString());
        assertEquals("免费下载", ((TextView) detail.findViewById(R.id.tv_save_native)).getText().toString());
        assertBars(detail, true);

        Screens.tap(detail.detailImage);
        assertBars(detail, false);
        Screens.tap(detail.detailImage);
        assertBars(detail, true);

        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    private static void assertBars(ImageDetailActivity detail, boolean shown) {
        // Lets a second of posted work run so any movement of the navigation view has settled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float hiddenAt = -detail.navigationView.getHeight();
        // Guards against a view of height 0, where shown and hidden would both read 0 and the
        // check below could not fail.
        assertTrue(hiddenAt < 0);
        // Shown means resting at 0; hidden means moved up by its full height, e.g. -120 for a view
        // 120 px tall.
        assertEquals(shown ? 0 : hiddenAt, detail.navigationView.getTranslationY(), 0.01);
        assertEquals(shown, detail.getWindow().getDecorView().getRootWindowInsets().isVisible(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()));
    }

    @Test
    public void eachTilePositionGivesItsImagesAndTitle() throws Exception {
        Integer[][] images = {WallpaperTypes.tuyaIcons, WallpaperTypes.zhiyuIcons, WallpaperTypes.jianyueIcons, WallpaperTypes.litiIcons};
        RecyclerView tiles = Screens.home().wallPapersView.modelRecycler;
        for (int i = 0; i < 4; i++) {
            Screens.tapItem(tiles, i);
            Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
            assertEquals(WallpaperTypes.titles[i], intent.getStringExtra("title"));
            // The home tiles always send 1; 0 is only the default used when the extra is missing.
            assertEquals(1, intent.getIntExtra("type", 0));
            // ImageListActivity.images is static and already set by the start request, so it is
            // checked before any list screen is built.
            assertArrayEquals(images[i], ImageListActivity.images);
        }
        // Out-of-range positions on either side fall back to the first set, tuyaIcons.
        assertArrayEquals(WallpaperTypes.tuyaIcons, WallpaperTypes.getIcons(-1));
        assertArrayEquals(WallpaperTypes.tuyaIcons, WallpaperTypes.getIcons(4));
    }

    @Test
    public void anotherTypeGetsTheOtherLabels() {
        ImageDetailActivity.startActivity(Screens.home(), WallpaperTypes.tuyaIcons[0], 2);
        ImageDetailActivity detail = Screens.open(ImageDetailActivity.class);
        assertEquals("设置壁纸", ((TextView) detail.findViewById(R.id.tv_set_wallpapers)).getText().toString());
        assertEquals("保存本地", ((TextView) detail.findViewById(R.id.tv_save_native)).getText().toString());
    }

    @Test
    public void fastClickWindowCountsFromTheLastAcceptedTap() throws Exception {
        // Waits past any tap an earlier step made, so the first call below is accepted.
        Thread.sleep(510);
        assertFalse(WallpaperUtils.isFastClick());
        Thread.sleep(300);
        // 300 ms after the accepted call: inside the window, dropped.
        assertTrue(WallpaperUtils.isFastClick());
        Thread.sleep(250);
        // 550 ms after the accepted call but only 250 after the dropped one; false shows a dropped
        // call does not restart the window.
        assertFalse(WallpaperUtils.isFastClick());
    }

    @Test
    public void listWithNoImagesIsEmpty() {
        ImageListActivity.startActivity(Screens.home(), null, "空", 1);
        ImageListActivity list = Screens.open(ImageListActivity.class);
        // A null image array leaves the list without any adapter rather than with an empty one.
        assertNull(list.recyclerView.getAdapter());
        assertEquals(0, list.recyclerView.getChildCount());
    }
}
