/*
 * Stands in for the host's class: Robolectric 4.18.1's shadow of WallpaperManager names
 * android.app.wallpaper.WallpaperDescription, which SDK 35 lacks. This empty class lets that
 * shadow load under the tests.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
