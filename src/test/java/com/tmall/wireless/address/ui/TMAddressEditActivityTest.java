/*
 * Exercises the address edit page through Robolectric: each test resets Backend, runs AsyncTask
 * work inline and copies the division database, then opens the activity with an intent, types into
 * its fields, clicks its views and reads the toasts, picker dialogs and stored addresses. The
 * static helpers scroll, confirm and storedAddress are shared with TMAddressActivityTest. A few
 * tests change state behind the page's back, by deleting database rows, overwriting the database
 * file or changing a stored address through Backend, to reach the page's fallback paths.
 */
package com.tmall.wireless.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import backend.Backend;
import unnamed.AddressSdk;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMAddressEditActivityTest {

    private Activity activity;

    @Before
    public void setUp() {
        Backend.reset();
        // Running AsyncTask work on the calling thread means a background database or network step
        // has finished by the time idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Copied fresh before each test because some tests delete rows from the database or
        // overwrite the file.
        AddressSdk.copyDatabase(RuntimeEnvironment.getApplication());
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume before anything is typed
        // into it.
        activity = Robolectric.buildActivity(TMAddressEditActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so that any dialog, toast or request the click starts is complete
     * before the test reads it.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Scrolls a picker to a row as a finger would (the listener is told). */
    static void scroll(AlertDialog dialog, int pickerId, int value) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(pickerId);
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        idle();
    }

    public static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Asks the backend for the list with addrOption 1 and returns the first address whose fullName
     * matches, or null when none does.
     */
    static JsonObject storedAddress(String fullName) {
        JsonObject params = new JsonObject();
        params.addProperty("addrOption", 1);
        JsonArray list = Backend.call("com.taobao.mtop.deliver.getAddressList", "2.0", params)
                .getAsJsonObject("data").getAsJsonArray("addressList");
        for (JsonElement e : list) {
            if (fullName.equals(e.getAsJsonObject().get("fullName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Every failing rule is reported at once, one message per line, in the order name, phone,
     * area, detail and post code: "123" has 3 digits (below 6) and "Road" has 4 characters (below
     * 5).
     */
    @Test
    public void saveWithEmptyFieldsNamesEveryFailingFieldInOneToast() {
        open(new Intent());
        type(R.id.et_phone, "123");
        type(R.id.et_content, "Road");
        click(R.id.btn_save);

        assertEquals("未填写姓名\n手机号码为 6-20 位数字\n未选择区域\n详细地址最短为 5 个字\n未填写邮政编码",
                ShadowToast.getTextOfLatestToast());
        // The backend still holds only its 3 seeded addresses, so nothing was saved.
        assertEquals(3, Backend.call("com.taobao.mtop.deliver.getAddressList", "2.0", new JsonObject())
                .getAsJsonObject("data").getAsJsonArray("addressList").size());
        assertTrue(!activity.isFinishing());

        // Opening the town picker before an area is chosen shows only a tip toast.
        click(R.id.v_town);
        assertEquals(activity.getString(R.string.tm_address_tip_town), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingPicksProvinceCityDistrictAndTownAndSavesTheAddress() {
        open(new Intent());
        type(R.id.et_name, "赵六");
        type(R.id.et_phone, "13600136000");
        type(R.id.et_content, "灵隐路18号院");

        click(R.id.v_area);
        AlertDialog area = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker provinces = (NumberPicker) area.findViewById(R.id.tm_address_provice_picker);
        assertEquals("北京,浙江省,广东省", String.join(",", provinces.getDisplayedValues()));
        // Row 1 of the province picker must notify its listener; only then does the city picker
        // fill with that province's two cities.
        scroll(area, R.id.tm_address_provice_picker, 1);
        NumberPicker cities = (NumberPicker) area.findViewById(R.id.tm_address_city_picker);
        assertEquals("杭州市,宁波市", String.join(",", cities.getDisplayedValues()));
        // The city picker is left on row 0, and the district picker is moved to row 1.
        scroll(area, R.id.tm_address_area_picker, 1);
        confirm(area);
        assertEquals("浙江省杭州市西湖区", text(R.id.tv_area));
        // The post code is filled in from the chosen district without any typing.
        assertEquals("310013", text(R.id.et_post));

        click(R.id.v_town);
        AlertDialog town = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker towns = (NumberPicker) town.findViewById(R.id.tm_address_town_picker);
        assertEquals("北山街道,西溪街道,灵隐街道", String.join(",", towns.getDisplayedValues()));
        // Row 2 is the third of the three towns.
        scroll(town, R.id.tm_address_town_picker, 2);
        confirm(town);
        assertEquals("灵隐街道", text(R.id.tv_town));

        click(R.id.btn_save);
        JsonObject saved = storedAddress("赵六");
        // Joins seven stored fields into one string, so one assert checks the names, both division
        // codes and the post code together.
        assertEquals("浙江省 杭州市 西湖区 灵隐街道 330106 330106004 310013", saved.get("province").getAsString()
                + " " + saved.get("city").getAsString() + " " + saved.get("area").getAsString()
                + " " + saved.get("town").getAsString() + " " + saved.get("divisionCode").getAsString()
                + " " + saved.get("townDivisionCode").getAsString() + " " + saved.get("post").getAsString());
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The page returns the id that the backend gave the new address.
        assertEquals(saved.get("deliverId").getAsLong(), result.getLongExtra("selected_address_id", -1));
    }

    @Test
    public void townsMissingLocallyComeFromTheServerAndAreKept() throws Exception {
        // Opens the same database file the page reads, so the deletion is seen by the page.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("tmdivisiondb").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Removes every town under district 440305, so the page has nothing locally and must ask
        // the server.
        db.delete("DivisionInfo", "parent=?", new String[]{"440305"});
        db.close();
        Intent intent = new Intent();
        com.tmall.wireless.address.bean.AddressInfo address = new com.tmall.wireless.address.bean.AddressInfo();
        address.deliverId = 10003;
        address.divisionCode = "440305";
        address.province = "广东省";
        address.city = "深圳市";
        address.area = "南山区";
        intent.putExtra("address_info", address);
        open(intent);

        click(R.id.v_town);
        NumberPicker towns = (NumberPicker) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.tm_address_town_picker);
        assertEquals("南头街道,南山街道", String.join(",", towns.getDisplayedValues()));
        // The two towns from the server have been written into the local database.
        assertEquals(2, new unnamed.DivisionDbHelper(activity).queryChildren("440305").size());
    }

    @Test
    public void aDatabaseThatFailsAQueryIsRecopiedAndThePickerWorksAgain() throws Exception {
        java.io.FileOutputStream out = new java.io.FileOutputStream(
                RuntimeEnvironment.getApplication().getDatabasePath("tmdivisiondb"));
        // Bytes that are not an SQLite file, so the first division query fails.
        out.write("not a database".getBytes());
        out.close();
        open(new Intent());

        click(R.id.v_area);
        assertEquals(activity.getString(R.string.tm_address_query_division_failed),
                ShadowToast.getTextOfLatestToast());
        AlertDialog area = ShadowAlertDialog.getLatestAlertDialog();
        // After the failure the province picker shows a single "-" row instead of staying empty.
        assertEquals("-", ((NumberPicker) area.findViewById(R.id.tm_address_provice_picker))
                .getDisplayedValues()[0]);
        // The broken dialog is cancelled; the second click below finds a working database, which
        // shows it was copied again.
        area.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        click(R.id.v_area);
        NumberPicker provinces = (NumberPicker) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(R.id.tm_address_provice_picker);
        assertEquals("北京,浙江省,广东省", String.join(",", provinces.getDisplayedValues()));
    }

    /**
     * Builds the AddressInfo from the stored JSON with Gson, so the page gets the same fields the
     * backend holds, and checks the id before opening.
     */
    private void openStored(long deliverId, String name) {
        JsonObject stored = storedAddress(name);
        com.tmall.wireless.address.bean.AddressInfo address =
                new com.google.gson.Gson().fromJson(stored, com.tmall.wireless.address.bean.AddressInfo.class);
        assertEquals(deliverId, address.deliverId);
        open(new Intent().putExtra("address_info", address));
    }

    /**
     * Checks the length rules: a 1-character name is below the minimum of 2, 21 phone digits
     * exceed 20, and a 61-character detail exceeds 60.
     */
    @Test
    public void editingChecksLengthsShowsTheServerRefusalAndUpLeavesWithoutSaving() {
        openStored(10002, "李四");
        assertEquals("李四", text(R.id.et_name));
        assertEquals("浙江省杭州市西湖区", text(R.id.tv_area));
        type(R.id.et_name, "李");
        type(R.id.et_phone, "123456789012345678901");
        type(R.id.et_content, "123456789012345678901234567890123456789012345678901234567890X");
        click(R.id.btn_save);
        assertEquals("姓名最短为 2 个字\n手机号码为 6-20 位数字\n详细地址最长为 60 个字",
                ShadowToast.getTextOfLatestToast());

        type(R.id.et_name, "李四四四四四四四四四四四四四四四");
        // 9 digits lies inside 6 to 20 and the detail has at least 5 characters, so only the
        // over-long name is reported next.
        type(R.id.et_phone, "139001390");
        type(R.id.et_content, "北山路25号");
        click(R.id.btn_save);
        assertEquals("姓名最长为 15 个字", ShadowToast.getTextOfLatestToast());

        JsonObject delete = new JsonObject();
        delete.addProperty("deliverId", 10002);
        // Deleting the address on the server means the next save passes local checks but is
        // refused, and the page shows the server's message and stays open.
        Backend.call("com.taobao.mtop.deliver.deleteAddress", "2.0", delete);
        type(R.id.et_name, "李四");
        click(R.id.btn_save);
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        openStored(10001, "张三");
        type(R.id.et_name, "张三三");
        // android.R.id.home is the Up button; leaving this way gives RESULT_CANCELED and the
        // renamed address is never stored.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(null, storedAddress("张三三"));
    }

    /**
     * An address whose town is blank but whose detail begins with a town name leads, on save, to a
     * dialog naming the guessed town; confirming it fills in the town and saves its division code.
     */
    @Test
    public void aBlankTownIsGuessedFromTheStreetAndSavedAfterConfirming() {
        JsonObject edit = storedAddress("李四");
        JsonObject params = new JsonObject();
        // Only these four fields plus the id and new detail are sent, so the stored address has no
        // town.
        for (String key : new String[]{"fullName", "mobile", "post", "divisionCode"}) {
            params.add(key, edit.get(key));
        }
        params.addProperty("deliverId", "10002");
        params.addProperty("addressDetail", "西溪街道文二路8号");
        Backend.call("com.taobao.mtop.deliver.editAddress", "2.0", params);
        openStored(10002, "李四");
        assertEquals("", text(R.id.tv_town));

        click(R.id.btn_save);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The guessed town appears in single quotes in the dialog text.
        assertTrue(((TextView) confirm.findViewById(R.id.tm_address_town_confirm_info)).getText()
                .toString().contains("'西溪街道'"));
        confirm(confirm);

        assertEquals("西溪街道", text(R.id.tv_town));
        JsonObject saved = storedAddress("李四");
        assertEquals("330106002 西溪街道", saved.get("townDivisionCode").getAsString()
                + " " + saved.get("town").getAsString());
        assertTrue(activity.isFinishing());
    }
}
