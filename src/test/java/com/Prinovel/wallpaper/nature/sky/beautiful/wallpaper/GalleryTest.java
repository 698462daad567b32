/*
 * Checks poppy's gallery with native graphics: thumbnails come from the "incredibly" name array
 * and full wallpapers from the "kamalakar" array, each name resolved to a resource id. Tests
 * launch the app, select a position and settle the queued work, then press the set, save or share
 * buttons. They inspect the wallpaper manager, the content resolver's insert rows, the saved files
 * and the activities started. Bitmaps are compared by one pixel at their centre, and counters are
 * read from the "frontal" preferences.
 */
package com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.Prinovel.wallpaper.nature.sky.beautiful.wallpaper.App.word;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    private static int colour(Bitmap bitmap) {
        // Integer halves pick the centre: a 5 by 3 bitmap is sampled at (2, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int resource(poppy activity, int array, int position) {
        String name = activity.getResources().getStringArray(array)[position];
        // The resource type is the value under "infamous"; getIdentifier gives 0 when no resource
        // has that name.
        return activity.getResources().getIdentifier(name, word("infamous"), activity.getPackageName());
    }

    private static Bitmap wallpaper(poppy activity, int position) {
        // Decoded straight from the resource, this is the reference that each screen's bitmap is
        // compared with.
        return BitmapFactory.decodeResource(activity.getResources(), resource(activity, R.array.kamalakar, position));
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static poppy select(int position) throws Exception {
        poppy activity = App.launch();
        ((Gallery) activity.findViewById(R.id.sudbury)).setSelection(position);
        // settle runs what the selection queued on the main thread and in the background, so the
        // full-size image is in place before the test looks.
        App.settle();
        return activity;
    }

    @Test
    public void launchFillsTheGalleryFromTheArraysAndTheSettingsFromAugustus() throws Exception {
        poppy activity = App.launch();
        Gallery gallery = activity.findViewById(R.id.sudbury);
        int count = activity.getResources().getStringArray(R.array.incredibly).length;
        // At least three items, because other tests select positions 1 and 2.
        assertTrue(count >= 3);
        assertEquals(count, gallery.getAdapter().getCount());
        for (int i = 0; i < count; i++) {
            ImageView thumbnail = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), resource(activity, R.array.incredibly, i));
            // The thumbnail and the full wallpaper at the same index must share the centre colour,
            // so the two arrays stay in step by position.
            assertEquals(colour(expected), colour(((BitmapDrawable) thumbnail.getDrawable()).getBitmap()));
            assertEquals(colour(expected), colour(wallpaper(activity, i)));
        }
        // Launch stores the "grassroots" version under "dulal" and makes the "sanford" value equal
        // the "courier" one.
        assertEquals(Long.parseLong(word("grassroots")), App.frontal().getLong("dulal", 0));
        assertEquals(word("courier"), word("sanford"));
    }

    @Test
    public void selectingAnItemShowsItsWallpaperFullSize() throws Exception {
        poppy activity = select(2);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.coaxial)).getDrawable()).getBitmap();
        Bitmap expected = wallpaper(activity, 2);
        // Equal width shows the full-size view holds the wallpaper at its own size, not a scaled
        // copy.
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(colour(expected), colour(shown));
    }

    @Test
    public void setMakesTheSelectedWallpaperTheSystemOneAndOpensTheDoneScreen() throws Exception {
        poppy activity = select(1);
        activity.findViewById(R.id.packaging).performClick();
        // The system wallpaper, read with FLAG_SYSTEM, is the selected picture, and "sparrow" and
        // "binds" each count the one set.
        Bitmap system = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(wallpaper(activity, 1)), colour(system));
        assertEquals(1, App.frontal().getLong("sparrow", 0));
        assertEquals(1, App.frontal().getLong("binds", 0));
        idiots done = App.follow(activity, idiots.class).get();
        // The done screen's subset text is the "balasingam" value.
        assertEquals(word("balasingam"), ((TextView) done.findViewById(R.id.subset)).getText().toString());
    }

    @Test
    public void saveAsksForStorageAndOnAGrantCopiesTheWallpaperIntoDownloads() throws Exception {
        poppy activity = select(2);
        activity.findViewById(R.id.thankful).performClick();
        // Without the permission the click only requests WRITE_EXTERNAL_STORAGE; the copy waits
        // for the result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Takes the activity the click started off the queue, so that follow below meets the
        // screen started after the grant.
        App.next(activity);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_GRANTED});

        List<ShadowContentResolver.InsertStatement> rows = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The grant leads to exactly one MediaStore row, in the external images table.
        assertEquals(1, rows.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.get(0).getUri());
        ContentValues row = rows.get(0).getContentValues();
        // The file path comes from the column whose name joins the "nirajit" and "angel" values.
        File saved = new File(row.getAsString(word("nirajit") + word("angel")));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(downloads.getAbsolutePath(), saved.getParentFile().getAbsolutePath());
        assertTrue(saved.getName().contains(activity.getResources().getStringArray(R.array.kamalakar)[2]));
        try (InputStream original = activity.getResources().openRawResource(resource(activity, R.array.kamalakar, 2))) {
            // The saved bytes equal the raw resource, so the file is a byte copy, not a re-encoded
            // bitmap.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertEquals(word("bittorrent") + "/*", row.getAsString(word("handjobs")));
        assertTrue(row.getAsLong(word("reprint")) <= System.currentTimeMillis());
        // "films" and "arbitrary" each count the one save.
        assertEquals(1, App.frontal().getLong("films", 0));
        assertEquals(1, App.frontal().getLong("arbitrary", 0));

        idiots done = App.follow(activity, idiots.class).get();
        // The done screen names the saved file after the "wrapped" text.
        assertEquals(word("wrapped") + saved.getName(), ((TextView) done.findViewById(R.id.subset)).getText().toString());
    }

    @Test
    public void aDeniedSaveSavesNothingAndAGrantedOneSavesAtOnce() throws Exception {
        poppy activity = select(1);
        activity.findViewById(R.id.thankful).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        App.next(activity);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_DENIED});
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        // After a denial nothing is inserted and no screen starts beyond the one taken off the
        // queue above.
        assertNull(App.next(activity));

        // Once the app holds the permission, a click saves at once: one row, the done screen, and
        // no new permission request.
        shadowOf(App.context()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.thankful).performClick();
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals(idiots.class.getName(), App.next(activity).getComponent().getClassName());
        assertEquals(request, shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.thankful).performClick();
        // A second click with the permission adds a second row whose file also holds the bytes of
        // position 1.
        ContentValues again = shadowOf(activity.getContentResolver()).getInsertStatements().get(1).getContentValues();
        try (InputStream original = activity.getResources().openRawResource(resource(activity, R.array.kamalakar, 1))) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(new File(again.getAsString(word("nirajit") + word("angel"))).toPath()));
        }
    }

    @Test
    public void shareSendsTheSelectedWallpaperAsAPngThroughTheFileProvider() throws Exception {
        // The permission is granted up front, and the click's next started activity must be the
        // chooser.
        shadowOf(App.context()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        poppy activity = select(1);
        activity.findViewById(R.id.sacchidananda).performClick();
        Intent chooser = App.next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(word("sometime"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps an ACTION_SEND whose stream, data and type all point at one content
        // URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(uri, send.getData());
        assertNotNull(send.getType());
        assertEquals(activity.getContentResolver().getType(uri), send.getType());
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read that URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI's last segment names a file under the "issuing" folder of the cache directory,
        // and FileProvider with the package name as authority maps that file back to the same URI.
        File file = new File(new File(activity.getCacheDir(), word("issuing")), uri.getLastPathSegment());
        assertEquals(uri, FileProvider.getUriForFile(activity, activity.getPackageName(), file));
        // The shared file decodes to the selected wallpaper, and sharing leaves the activity open.
        assertEquals(colour(wallpaper(activity, 1)), colour(decode(file)));
        assertFalse(activity.isFinishing());
    }
}
