package com.tmall.wireless.orderlist.ui.ordercomment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.tmall.wireless.ui.widget.TMImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import backend.CommentApis;
import backend.OrderApis;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMOrderCommentActivityTest {

    @Before
    public void setUp() {
        // Runs before every test, so a change a test makes, such as order 5009 becoming
        // "finished", does not carry into the next test.
        Backend.reset();
        // With an executor that calls run directly, each AsyncTask does its background work on the
        // calling thread; its result is then posted to the main looper, where idle() delivers it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds a VIEW intent that carries the URL as its data and names the class explicitly, runs
     * the activity through setup, and then idles so that loading posted during startup has
     * finished before the caller checks anything.
     */
    static <T extends Activity> T open(Class<T> type, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RatingBar stars(View row) {
        return (RatingBar) row.findViewById(R.id.rb_rate_star_star);
    }

    /** Taps the item's "add" cell, picks the camera and hands back a photo. */
    static void takePhoto(Activity activity, View item) throws Exception {
        GridView grid = (GridView) item.findViewById(R.id.gv_pick_pic_five_pic);
        // Below five pictures the adapter holds one cell per picture plus a trailing add cell
        // (count 1 when empty, 2 after one photo), so the last index is the add cell.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        // Chooser item 1 starts the camera, as the assertion below shows; item 0 starts an album
        // pick (see picksFromTheAlbum).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes bytes to the EXTRA_OUTPUT path the activity chose, playing the camera app's part;
        // ratesEveryItemOfAnOrder later expects these same three bytes to be uploaded.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The result carries no data intent, so the activity has to find the photo at the output
        // path it chose itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    // Rate both items of a waitRate order with shop stars, text and a photo
    @Test
    public void ratesEveryItemOfAnOrder() throws Exception {
        // id is the order number and subId lists its sub-orders, separated by commas; two
        // sub-orders give the two item rows counted below.
        TMOrderCommentActivity activity = open(TMOrderCommentActivity.class,
                "tmall://page.tm/funOrderComment?id=5009&subId=500901,500902");
        assertEquals("Rate order", activity.getTitle().toString());
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.llay_order_comment_pick_pic);
        assertEquals(2, items.getChildCount());
        assertEquals("https://img.example.com/item/7002.jpg",
                ((TMImageView) items.getChildAt(1).findViewById(R.id.iv_pick_pic_item_pic)).getImageUrl());
        // These are the three shop rating rows. Each is set to 5, and then send speed (index 1) is
        // lowered to 4, which later comes back as the score at dsr index 1.
        View[] rows = {activity.findViewById(R.id.vg_order_comment_service_attitude),
                activity.findViewById(R.id.vg_order_comment_send_speed),
                activity.findViewById(R.id.vg_order_comment_logistics_speed)};
        for (View row : rows) {
            assertEquals(View.VISIBLE, row.getVisibility());
            stars(row).setRating(5);
        }
        stars(rows[1]).setRating(4);
        for (int i = 0; i < 2; i++) {
            View item = items.getChildAt(i);
            // Item 0 gets 5 stars and item 1 gets 4; these come back as "match" on comments 500901
            // and 500902.
            stars(item).setRating(5 - i);
            ((EditText) item.findViewById(R.id.et_pick_pic_text_comment)).setText("Item " + i + " is fine");
        }
        takePhoto(activity, items.getChildAt(0));
        assertEquals(2, ((GridView) items.getChildAt(0).findViewById(R.id.gv_pick_pic_five_pic)).getAdapter().getCount());

        // Submitting goes through the options menu; the idle that follows lets the photo upload
        // and the comment submission deliver their results.
        shadowOf(activity).clickMenuItem(R.id.rate_commit);
        idle();

        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra tells the page that started this screen to refresh.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_code_need_refresh_h5", false));
        assertEquals("finished", OrderApis.order("5009").get("status").getAsString());
        JsonObject first = CommentApis.comment("500901");
        assertEquals(5, first.get("match").getAsInt());
        assertEquals("Item 0 is fine", first.get("content").getAsString());
        // The uploaded picture's URL includes the order id, 5009.
        assertTrue(first.getAsJsonArray("pics").get(0).getAsString().startsWith("https://img.example.com/rate/5009/IMG_"));
        assertArrayEquals(new byte[] {1, 2, 3}, CommentApis.picture(first.getAsJsonArray("pics").get(0).getAsString()));
        assertEquals(4, first.getAsJsonArray("dsr").get(1).getAsJsonObject().get("score").getAsInt());
        assertEquals(4, CommentApis.comment("500902").get("match").getAsInt());
    }

    @Test
    public void unratedStarsOfferFiveStarsAndSubmit() {
        TMOrderCommentActivity activity = open(TMOrderCommentActivity.class,
                "tmall://page.tm/funOrderComment?id=5009&subId=500901,500902");
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.llay_order_comment_pick_pic);
        // Only item 0 is rated; item 1 and all three shop rows stay unrated.
        stars(items.getChildAt(0)).setRating(3);

        shadowOf(activity).clickMenuItem(R.id.rate_commit);
        idle();
        // A submission with unrated stars sends nothing yet. A dialog appears and the order stays
        // "waitRate".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("waitRate", OrderApis.order("5009").get("status").getAsString());

        // The neutral button gives every unrated bar 5 stars and submits: 500902 and the send
        // speed row get 5, while item 0 keeps the 3 it was given.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(3, CommentApis.comment("500901").get("match").getAsInt());
        assertEquals(5, CommentApis.comment("500902").get("match").getAsInt());
        assertEquals(5, stars(activity.findViewById(R.id.vg_order_comment_send_speed)).getRating(), 0);
    }

    @Test
    public void atMostFivePictures() throws Exception {
        TMOrderCommentActivity activity = open(TMOrderCommentActivity.class,
                "tmall://page.tm/funOrderComment?id=5008&subId=500801");
        View item = ((ViewGroup) activity.findViewById(R.id.llay_order_comment_pick_pic)).getChildAt(0);
        // Five photos on one item reach the five-picture limit.
        for (int i = 0; i < 5; i++) {
            takePhoto(activity, item);
        }
        // This is the chooser left over from the fifth takePhoto; dismissing it lets the check
        // below show that the next click does not reopen it.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.dismiss();
        GridView grid = (GridView) item.findViewById(R.id.gv_pick_pic_five_pic);
        // Clicking index 5 once five pictures are held shows the limit toast, opens no chooser and
        // starts no activity.
        grid.getAdapter().getView(5, null, grid).performClick();
        assertEquals("At most 5 pictures", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Clicking the first picture cell leaves the grid at five cells.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(5, grid.getAdapter().getCount());
    }

    /** The album: answers the picked picture's file path in the DATA column. */
    public static class Album extends ContentProvider {
        /**
         * Static so that a test can set it before sending a result. Null yields a row whose DATA
         * is null.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns the same one-row cursor, whatever the URI, projection or
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksFromTheAlbum() throws Exception {
        TMOrderCommentActivity activity = open(TMOrderCommentActivity.class,
                "tmall://page.tm/funOrderComment?id=5008&subId=500801");
        View item = ((ViewGroup) activity.findViewById(R.id.llay_order_comment_pick_pic)).getChildAt(0);
        GridView grid = (GridView) item.findViewById(R.id.gv_pick_pic_five_pic);
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Robolectric.setupContentProvider(Album.class, "media");
        File picture = File.createTempFile("album", ".jpg");
        Album.path = picture.getAbsolutePath();
        // The activity queries this URI, receives the temp file's path and stores it as grid item
        // 0.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(picture.getAbsolutePath(), grid.getAdapter().getItem(0));

        // With the file deleted, the next pick shows the not-found toast, and the grid stays at 2:
        // one picture plus the add cell.
        picture.delete();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals("The picture was not found", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void albumItemWithoutPathShowsNotFound() {
        TMOrderCommentActivity activity = open(TMOrderCommentActivity.class,
                "tmall://page.tm/funOrderComment?id=5008&subId=500801");
        // Order 5008 has one sub-order, so the activity holds only one grid and findViewById
        // reaches it directly.
        GridView grid = (GridView) activity.findViewById(R.id.gv_pick_pic_five_pic);
        grid.getAdapter().getView(0, null, grid).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Robolectric.setupContentProvider(Album.class, "media");
        // A row with no path gets the same not-found toast as a missing file.
        Album.path = null;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        assertEquals("The picture was not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badIdsCloseThePage() {
        // A non-numeric order id closes the page with "Wrong order number"; a non-numeric subId on
        // the append page gives "Could not load the order"; a numeric id the backend lacks gives
        // "The order does not exist".
        Activity rate = open(TMOrderCommentActivity.class, "tmall://page.tm/funOrderComment?id=x&subId=1");
        assertTrue(rate.isFinishing());
        assertEquals("Wrong order number", ShadowToast.getTextOfLatestToast());

        Activity append = open(TMSubOrderCommentActivity.class, "tmall://page.tm/appendOrderRate?id=5010&subId=y");
        assertTrue(append.isFinishing());
        assertEquals("Could not load the order", ShadowToast.getTextOfLatestToast());

        Activity unknown = open(TMOrderCommentActivity.class, "tmall://page.tm/funOrderComment?id=9999&subId=1");
        assertTrue(unknown.isFinishing());
        assertEquals("The order does not exist", ShadowToast.getTextOfLatestToast());
    }
}
