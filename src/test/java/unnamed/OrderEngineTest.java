/*
 * Drives the order facade against the in-process backend and captures what the listener receives
 * into fields that the assertions read. Each test sends its request through OrderFacade, then
 * idles the Robolectric main looper so that work posted there runs before the checks. The waitPay
 * case checks the parsed cells, the page component, and that operation templates became available.
 * The detail case checks that an unknown order id produces the error code and no cells.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taobao.order.cell.CellType;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The order engine against the backend: a list page parsed into order cells, with the templates
 * it carries taken in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEngineTest {

    /**
     * Filled only by onMtopSuccessWithCells. JUnit makes a new instance for each test method, so
     * the list starts empty in every case.
     */
    private final List<MainCell> cells = new ArrayList<MainCell>();
    private PageComponent page;
    /**
     * Set by both onMtopSuccess and onMtopError, so it holds whichever of those responses arrived
     * last.
     */
    private MtopResponse error;

    @Before
    public void setUp() {
        // Puts the backend's state back before OrderConfig is initialised, so changes made by one
        // case don't carry into the next.
        Backend.reset();
        OrderConfig.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void waitPayTabGivesOnlyUnpaidOrdersWithTheirOperations() {
        // The last tab whose code is "waitPay" wins. If none matches, the request is sent with a
        // null tab.
        BasicInfo tab = null;
        for (BasicInfo info : OrderFacade.getInstance().getTabs()) {
            if ("waitPay".equals(info.code)) {
                tab = info;
            }
        }
        OrderFacade.getInstance().requestPage(null, tab, null, listener());
        // Runs what was posted to the main looper, so the listener has been called before the
        // assertions read its fields.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, cells.size());
        for (MainCell order : cells) {
            StorageComponent storage = order.getStorageComponent();
            assertEquals("waitPay", storage.getOrderStatus());
            assertEquals(OrderOperation.MAIN_ORDER_TAG, storage.getApiTag());
            assertEquals(CellType.HEAD, order.getChildren().get(0).getCellType());
        }
        assertTrue(page.isFirstPage());
        // After the page answer, the template manager must be ready and must resolve operation
        // infos by group and code, for example "orderop"/"pay" and "batchop"/"batchPay".
        assertTrue(TemplateManager.getInstance().isReady());
        assertNotNull(OrderFacade.getInstance().getBasicInfo("orderop", "pay"));
        assertNotNull(OrderFacade.getInstance().getBasicInfo("batchop", "batchPay"));
    }

    @Test
    public void unknownOrderDetailIsAnError() {
        // Asks for the detail of order id "404" and expects it to arrive through onMtopError or
        // onMtopSuccess with retCode ORDER_NOT_FOUND, with no cells added.
        OrderFacade.getInstance().queryOrderDetailSimple(null, "404", false, listener());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ORDER_NOT_FOUND", error.getRetCode());
        assertTrue(cells.isEmpty());
    }

    /**
     * Records only three things: the response of onMtopSuccess or onMtopError into error, and the
     * list and page of onMtopSuccessWithCells. Every other callback does nothing.
     */
    private OperationListener listener() {
        return new OperationListener() {
            public void onUrlResult(BasicInfo info, StorageComponent storage, String message) {
            }

            public void onUrlResultWithExtra(BasicInfo info, StorageComponent storage, String title, String message) {
            }

            public void onMapResult(BasicInfo info, StorageComponent storage, Map<String, String> map) {
            }

            public void onFlagResult(BasicInfo info, String keyName, boolean value) {
            }

            public void onMtopSuccess(BasicInfo info, MtopResponse response) {
                error = response;
            }

            public void onMtopSuccessWithCells(BasicInfo info, MtopResponse response, List<MainCell> list,
                    PageComponent pageComponent) {
                cells.addAll(list);
                page = pageComponent;
            }

            public void onNativeResult(BasicInfo info, StorageComponent storage, Map<String, Object> values) {
            }

            public void onMtopError(BasicInfo info, MtopResponse response) {
                error = response;
            }

            public void onStart() {
            }

            public void onFinish() {
            }
        };
    }
}
