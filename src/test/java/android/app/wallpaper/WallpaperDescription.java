// Stand-in for the SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its methods:
// android-all for SDK 35 lacks it, and without it WallpaperManager cannot be shadowed on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
