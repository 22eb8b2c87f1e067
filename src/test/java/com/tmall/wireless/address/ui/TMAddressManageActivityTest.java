/*
 * Exercises the address management page: setUp opens it with an empty intent over the reset
 * backend's three addresses, and the tests click inside list rows and dialogs, then compare the
 * row text and the backend's stored list. The ListView is measured and laid out by hand before
 * each read, because its rows exist only after layout. Results of the edit page are handed back
 * with receiveResult, which stands for the user finishing that page.
 */
package com.tmall.wireless.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tmall.wireless.address.bean.AddressInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.Backend;
import unnamed.AddressSdk;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMAddressManageActivityTest {

    private TMAddressManageActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AddressSdk.copyDatabase(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(TMAddressManageActivity.class, new Intent()).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fixed 1080 by 4000 exact size and layout make the ListView create its row views; without
     * them getChildCount would be 0.
     */
    private ListView list() {
        ListView lv = (ListView) activity.findViewById(R.id.lv);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 4000);
        return lv;
    }

    /**
     * Each row becomes its title followed by "*" when its check box, which marks the default
     * address, is checked, ended by ";".
     */
    private String rows() {
        ListView lv = list();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            b.append(((TextView) row.findViewById(R.id.tv_title)).getText())
                    .append(((android.widget.CheckBox) row.findViewById(R.id.cb_check)).isChecked() ? "*" : "")
                    .append(';');
        }
        return b.toString();
    }

    private void clickInRow(int row, int id) {
        list().getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /**
     * Finds the button by its visible text by walking the dialog's view tree, and fails with the
     * text when no button has it.
     */
    private static void clickDialogButton(Dialog dialog, String text) {
        for (Button b : buttons(dialog.getWindow().getDecorView())) {
            if (text.equals(b.getText().toString())) {
                b.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Depth-first search; a CheckBox is a Button subclass, so check boxes are collected too, and
     * matching by text keeps the wrong one from being clicked.
     */
    private static java.util.List<Button> buttons(View v) {
        java.util.List<Button> found = new java.util.ArrayList<Button>();
        if (v instanceof Button) {
            found.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    private static JsonArray stored() {
        return Backend.call("com.taobao.mtop.deliver.getAddressList", "2.0", new JsonObject())
                .getAsJsonObject("data").getAsJsonArray("addressList");
    }

    @Test
    public void listSetDefaultDeleteAfterConfirmAndReturnTheChange() {
        // At start the first seeded address is the default.
        assertEquals("张三*;李四;王五;", rows());

        // Checking the third row makes it the default, moves the mark off the first row and sets
        // the stored status of that address to "1".
        clickInRow(2, R.id.cb_check);
        assertEquals("张三;李四;王五*;", rows());
        assertEquals("1", stored().get(2).getAsJsonObject().get("status").getAsString());

        clickInRow(1, R.id.btn_delete);
        // Cancel keeps all three addresses; only OK deletes.
        clickDialogButton(ShadowDialog.getLatestDialog(), "Cancel");
        assertEquals(3, stored().size());
        clickInRow(1, R.id.btn_delete);
        clickDialogButton(ShadowDialog.getLatestDialog(), "OK");
        assertEquals("张三;王五*;", rows());
        assertEquals(2, stored().size());

        activity.finish();
        // Finishing after changes returns RESULT_OK with need_update set to true.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("need_update", false));
    }

    /**
     * The page is destroyed while a request it started is failing; the test passes as long as
     * nothing throws while the looper runs afterwards.
     */
    @Test
    public void closingThePageBeforeAFailedRequestAnswersIsQuiet() {
        ActivityController<TMAddressManageActivity> page =
                Robolectric.buildActivity(TMAddressManageActivity.class, new Intent()).setup();
        idle();
        activity = page.get();
        // With no active network the set-default request started by the click fails.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list().getChildAt(2).findViewById(R.id.cb_check).performClick();
        // The page is destroyed before the looper runs, so the failure arrives at a destroyed
        // page.
        page.pause().stop().destroy();
        idle();
    }

    @Test
    public void savingAnAddressAsDefaultClearsTheOldDefault() {
        clickInRow(1, R.id.btn_edit);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressInfo address = edit.getParcelableExtra("address_info");
        // Sending the second address back as the default moves the check mark to its row and off
        // the old default.
        address.setDefault(true);
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("selected_address_info", address));
        idle();
        assertEquals("张三;李四*;王五;", rows());
    }

    /**
     * Edit opens the edit page with the row's address; its returned address replaces the row,
     * while the default stays on the first row. Add sends the address_info key with a null value.
     */
    @Test
    public void editAndAddOpenTheEditPageAndItsResultUpdatesTheList() {
        clickInRow(1, R.id.btn_edit);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TMAddressEditActivity.class.getName(), edit.getComponent().getClassName());
        AddressInfo address = edit.getParcelableExtra("address_info");
        assertEquals(10002, address.deliverId);

        address.fullName = "李四四";
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("selected_address_info", address));
        idle();
        assertEquals("张三*;李四四;王五;", rows());

        activity.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(add.hasExtra("address_info"));
        assertEquals(null, add.getParcelableExtra("address_info"));
    }
}
