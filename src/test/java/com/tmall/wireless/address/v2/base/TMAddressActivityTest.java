/*
 * Exercises the address selection page opened by a VIEW intent: picking an address, marking a
 * given one, the round trip through the management and edit pages, and the station and store
 * pickers. Each result the page returns is read from its shadow as result code and extras. Other
 * activities are built and driven by hand, and their results are passed back with receiveResult,
 * so a test can follow a chain of pages. The ListView is laid out at 1080 by 6000 before rows are
 * read, because rows exist only after layout.
 */
package com.tmall.wireless.address.v2.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.address.ui.TMAddressEditActivity;
import com.tmall.wireless.address.ui.TMAddressEditActivityTest;
import com.tmall.wireless.address.ui.TMAddressManageActivity;
import com.tmall.wireless.host.HostPageActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.AddressApis;
import backend.Backend;
import unnamed.AddressSdk;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class TMAddressActivityTest {

    private TMAddressActivity activity;

    @Before
    public void setUp() {
        Backend.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AddressSdk.copyDatabase(RuntimeEnvironment.getApplication());
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(TMAddressActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        ListView lv = (ListView) activity.findViewById(R.id.lv);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 6000);
        return lv;
    }

    /** The address rows as "name*" (checked) or "name", dividers left out. */
    private String rows() {
        ListView lv = list();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            CheckBox check = (CheckBox) lv.getChildAt(i).findViewById(R.id.cb_check);
            // Only rows with a check box and no v_header view count as addresses, so station and
            // store header rows do not appear in the string.
            if (check != null && lv.getChildAt(i).findViewById(R.id.v_header) == null) {
                b.append(((TextView) lv.getChildAt(i).findViewById(R.id.tv_title)).getText())
                        .append(check.isChecked() ? "*" : "").append(';');
            }
        }
        return b.toString();
    }

    /**
     * Returns the first laid-out row whose tv_title matches, or fails with the name.
     */
    private View row(String name) {
        ListView lv = list();
        for (int i = 0; i < lv.getChildCount(); i++) {
            TextView title = (TextView) lv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && name.equals(title.getText().toString())) {
                return lv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Intent page() {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("tmall://page.tm/addressSelect"));
    }

    @Test
    public void choosingAnAddressReturnsItsIdAndTheAddress() throws Exception {
        open(page());
        // The default address is checked by default when no id is passed in.
        assertEquals("张三*;李四;王五;", rows());

        // Choosing a row finishes the page at once with RESULT_OK and the chosen address's id,
        // division code, full joined address and the address as JSON.
        row("李四").performClick();
        idle();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(10002L, result.getLongExtra("selected_address_id", -1));
        assertEquals("330106", result.getStringExtra("division_code"));
        // The default value passed is true, so false here comes from the extra itself.
        assertEquals(false, result.getBooleanExtra("extra_is_station", true));
        assertEquals("浙江省杭州市西湖区北山街道北山路23号", result.getStringExtra("selected_address_name"));
        assertEquals("李四", new JSONObject(result.getStringExtra("addressInfo")).getString("fullName"));
    }

    @Test
    public void theGivenAddressIsMarkedAndBackReturnsOnlyAChange() {
        // The id is passed as a string, and the third address is checked instead of the default.
        Intent intent = page().putExtra("selected_address_id", "10003");
        open(intent);
        assertEquals("张三;李四;王五*;", rows());
        // Going back without a change returns RESULT_CANCELED.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void anAddressAddedOnTheManagePageIsListedAfterUp() {
        open(page());
        shadowOf(activity).clickMenuItem(R.id.tm_address_menu_manage);
        ShadowActivity.IntentForResult manage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TMAddressManageActivity.class.getName(), manage.intent.getComponent().getClassName());
        // The manage page receives the three addresses already listed.
        assertEquals(3, manage.intent.getParcelableArrayListExtra("address_list").size());
        TMAddressManageActivity managePage = Robolectric.buildActivity(TMAddressManageActivity.class, manage.intent)
                .setup().get();
        idle();

        managePage.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(managePage).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(TMAddressEditActivity.class, add.intent).setup().get();
        idle();
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13600136000");
        ((EditText) edit.findViewById(R.id.et_content)).setText("灵隐路18号院");
        edit.findViewById(R.id.v_area).performClick();
        idle();
        // Confirming without scrolling keeps each picker's first row.
        TMAddressEditActivityTest.confirm(ShadowAlertDialog.getLatestAlertDialog());
        edit.findViewById(R.id.v_town).performClick();
        idle();
        TMAddressEditActivityTest.confirm(ShadowAlertDialog.getLatestAlertDialog());
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(edit.isFinishing());
        // Robolectric does not pass results between activities by itself, so each page's result
        // code and intent are handed back by hand, first to the manage page and then to this page.
        shadowOf(managePage).receiveResult(add.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();

        shadowOf(managePage).clickMenuItem(android.R.id.home);
        assertTrue(managePage.isFinishing());
        shadowOf(activity).receiveResult(manage.intent, shadowOf(managePage).getResultCode(),
                shadowOf(managePage).getResultIntent());
        idle();
        // The new address appears last and the default mark stays on the first row.
        assertEquals("张三*;李四;王五;赵六;", rows());
    }

    @Test
    public void aStationPickedOnTheStationPageIsReturned() {
        // extra_use_station adds a station header row to the list.
        open(page().putExtra("extra_use_station", true));
        row("请选择代收货服务").findViewById(R.id.v_header).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HostPageActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The station picker page is opened with addressId 10001, the id of the default address.
        assertEquals("http://stationpicker.prod.shop.example/inland/showStationInPhone.htm"
                + "?agencyType=1&appName=tmall&addressId=10001", picker.intent.getDataString());

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("station_pick_address_id", "20001"));
        idle();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(20001L, result.getLongExtra("selected_address_id", -1));
        assertTrue(result.getBooleanExtra("extra_is_station", false));
    }

    /**
     * The recommended station row shows its distance; clicking it records agreement with station
     * 20001 in the backend and returns that station as the selection.
     */
    @Test
    public void acceptingTheRecommendedStationSignsAndSelectsIt() {
        open(page().putExtra("extra_use_station", true));
        View service = row("请选择代收货服务");
        assertEquals("距所选地址350米", ((TextView) service.findViewById(R.id.tv_distance)).getText().toString());
        service.findViewById(R.id.rl_rem).performClick();
        idle();

        assertTrue(AddressApis.agreedStations.contains("20001"));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(20001L, result.getLongExtra("selected_address_id", -1));
        assertTrue(result.getBooleanExtra("extra_is_station", false));
    }

    @Test
    public void aStorePickedOnTheStorePageIsReturnedWithItsData() throws Exception {
        // The sites extra is a JSON array of pickup entries; each becomes a header row with the
        // entry's title.
        open(page().putExtra("mbuy_token", "tk").putExtra("sites",
                "[{\"title\":\"Collect at a store\",\"url\":\"http://store.shop.example/pick?x=1\",\"type\":\"store1\"}]"));
        row("Collect at a store").findViewById(R.id.v_header).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The store picker URL keeps its own query and appends the charset, storeId 0 and the
        // default address's name and phone.
        assertEquals("http://store.shop.example/pick?x=1&_input_charset=utf-8&storeId=0&recName=张三"
                + "&recTel=13800138000", picker.intent.getStringExtra("com.tmall.wireless.navigator.orgin.url"));

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("extra_site",
                "{\"storeId\":\"555\",\"storeAddress\":\"文三路1号\",\"recUserName\":\"张三\"}"));
        idle();
        Intent result = shadowOf(activity).getResultIntent();
        // The storeId "555" from the returned site becomes the selected id 555, flagged with
        // extra_is_store.
        assertEquals(555L, result.getLongExtra("selected_address_id", -1));
        assertTrue(result.getBooleanExtra("extra_is_store", false));
        JSONObject store = new JSONObject(result.getStringExtra("extra_store_data"));
        // The returned store data carries the site's type as selectType together with the store's
        // own fields.
        assertEquals("store1 文三路1号", store.getString("selectType") + " " + store.getString("storeAddress"));
    }
}
