// Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class; on SDK 35 it must exist.
package android.app.wallpaper;

/**
 * Empty: the shadow needs only the class to load, not any member.
 */
public class WallpaperDescription {
}
