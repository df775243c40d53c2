package android.app.wallpaper;

/**
 * Test only: Robolectric 4.18.1's WallpaperManager names this class of SDK 36, which SDK 35's
 * android-all lacks; without it WallpaperManager cannot load in the tests.
 */
public final class WallpaperDescription {
}
