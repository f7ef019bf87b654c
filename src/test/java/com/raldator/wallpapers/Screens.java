/*
 * Each step taps a view, then open() takes the intent that tap queued and builds that activity, so
 * image() walks launcher, home, category and detail in turn; a tap that starts nothing makes open
 * fail at once.
 */
package com.raldator.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpapers.core.ImageDetailActivity;
import com.raldator.wallpapers.core.ImageListActivity;
import com.raldator.wallpapers.ui.LauncherActivity;
import com.raldator.wallpapers.ui.WallPapersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the screens as a user does: from the launcher, by taps. */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the screen that the last tap asked for, after checking that it is the one expected. */
    static <T extends Activity> T open(Class<T> type) {
        // Takes the intent off the queue, so each started screen is opened once; null here fails
        // at getComponent.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during setup before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps once the 500 ms that isFastClick drops after a tap have passed. */
    static void tap(View view) throws InterruptedException {
        // 10 ms over the window keeps timer granularity from turning this tap into a dropped one.
        Thread.sleep(510);
        view.performClick();
        // Runs what the click posted before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) throws InterruptedException {
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static WallPapersActivity home() {
        // The launcher finishes itself; its queued start of the home screen is what open takes.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return open(WallPapersActivity.class);
    }

    static ImageListActivity category(int position) throws InterruptedException {
        tapItem(home().wallPapersView.modelRecycler, position);
        return open(ImageListActivity.class);
    }

    static ImageDetailActivity image(int category, int position) throws InterruptedException {
        tapItem(category(category).recyclerView, position);
        return open(ImageDetailActivity.class);
    }
}
