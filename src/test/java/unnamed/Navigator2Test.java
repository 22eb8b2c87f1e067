/*
 * Starts navigations from a TMPurchaseTestActivity and reads back the intents the ShadowActivity
 * recorded, taking them in start order with getNextStartedActivity. Pages of this module resolve
 * to their own activity class, while pages outside it, such as a shop or an item detail, go to
 * HostPageActivity. IntentUtils reads a key from the extras first and only then from the data
 * URI's query, and prepare copies the query into the extras.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tmall.wireless.host.HostPageActivity;
import com.tmall.wireless.mbuy.ui.TMPurchaseTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class Navigator2Test {

    /**
     * Created once per test instance, so each test starts with an empty started-activity queue.
     */
    private final TMPurchaseTestActivity activity = Robolectric.setupActivity(TMPurchaseTestActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void pageOfThisModuleResolvesByManifestOthersGoToHost() {
        // "refundList" resolves to TMRefundListActivity; the param goes both into the extras and
        // into the data URI's query, while ORIGIN_URL keeps the URL without the query.
        Navigator2.from(activity).to("refundList").withParam("type", "1").start();
        Intent page = shadow.getNextStartedActivity();
        assertEquals("com.tmall.wireless.refund.ui.TMRefundListActivity", page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("type"));
        assertEquals("tmall://page.tm/refundList?type=1", page.getDataString());
        assertEquals("tmall://page.tm/refundList", page.getStringExtra(Navigator2.ORIGIN_URL));

        // A shop page is not one of this module's, so it is sent to HostPageActivity with the
        // seller id as an extra.
        JumpUtils.openShop(activity, "2001", -1, "a.b.c");
        Intent shop = shadow.getNextStartedActivity();
        assertEquals(HostPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("sellerId"));
        assertTrue(IntentUtils.matches(shop, "shop"));
    }

    @Test
    public void requestCodeDialAndExplicitClass() {
        // Started for result: the request code 7 and the URL as the "url" extra are read back from
        // the shadow.
        JumpUtils.openUrlForResult(activity, "https://h5.example.com/guide", 7);
        ShadowActivity.IntentForResult web = shadow.getNextStartedActivityForResult();
        assertEquals(7, web.requestCode);
        assertEquals("https://h5.example.com/guide", web.intent.getStringExtra("url"));

        JumpUtils.dial(activity, "10086");
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());
        // Dialing is an implicit ACTION_DIAL intent with a tel: URI and no component.
        assertNull(dial.getComponent());

        Navigator2.from(activity).toActivity(TMPurchaseTestActivity.class).putExtra("key_intent_order_id", "9").start();
        Intent explicit = shadow.getNextStartedActivity();
        assertEquals(TMPurchaseTestActivity.class.getName(), explicit.getComponent().getClassName());
        // The explicit extra is readable through IntentUtils.get, with "" as the default when
        // absent.
        assertEquals("9", IntentUtils.get(explicit, "key_intent_order_id", ""));
    }

    @Test
    public void intentUtilsReadExtrasFirstThenTheQuery() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmall://page.tm/orderLogistics?id=5&archive=true&n=x"));
        intent.putExtra("id", "6");
        assertTrue(IntentUtils.matches(intent, "orderLogistics"));
        assertFalse(IntentUtils.matches(intent, "orderList"));
        // The extra "6" wins over id=5 in the query.
        assertEquals("6", IntentUtils.getString(intent, "id"));
        // The query string "true" is read as boolean true.
        assertTrue(IntentUtils.get(intent, "archive", false));
        // "x" is not a number, so the default 3 is returned.
        assertEquals(3, IntentUtils.getInt(intent, "n", 3));
        assertEquals("d", IntentUtils.getString(intent, "missing", "d"));
        assertFalse(IntentUtils.hasExtra(intent, "missing"));

        // Copies query params into the extras without overwriting existing ones: id stays "6" and
        // archive is added as the String "true".
        IntentUtils.prepare(intent);
        assertEquals("6", intent.getStringExtra("id"));
        assertEquals("true", intent.getExtras().getString("archive"));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("itemId", "3001");
        // "itemDetail" is not a page of this module, so the intent targets HostPageActivity;
        // addStaOtherParam returns the Intent, which lets the call chain.
        Intent detail = IntentUtils.createIntent(activity, "itemDetail", params).addStaOtherParam("pvid", "p1");
        assertEquals(HostPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3001", IntentUtils.getString(detail, "itemId"));
    }
}
