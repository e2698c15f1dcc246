package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods, so on
 * Android 15 the shadow cannot load without it. Tests only: the app never uses it.
 */
public final class WallpaperDescription {
}
