/*
 * Sends requests through RequestManager to a test-only API on the in-process backend and checks
 * what a TradeListener receives, and in what order. setUp resets the backend and registers
 * "test.net.page" 1.0, which records each page it serves and throws an ApiError for page 0. send
 * builds the request, dispatches it and idles the main looper, so the Recorder holds the whole
 * call sequence when it returns. The cases cover success with data bound into
 * MtopTaobaoRsQueryResponse, a business error, an unregistered API and a logged-out session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonParser;
import com.tmall.wireless.refund.network.MtopTaobaoRsQueryRequest;
import com.tmall.wireless.refund.network.MtopTaobaoRsQueryResponse;
import com.tmall.wireless.trade.network.TradeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.ApiError;
import backend.Backend;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/** The gateway's answers as the screens receive them: RequestManager, ListenerWrapper, TradeListener. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** Records the calls in order; a system error is recorded as such. */
    static class Recorder extends TradeListener {
        /**
         * Each callback appends one entry. Error entries carry the retCode (and for onError the
         * retMsg too), so a test can compare the whole sequence as one string.
         */
        final List<String> calls = new ArrayList<String>();
        BaseOutDo outDo;

        @Override
        public void onPrerequest(int requestType) {
            calls.add("prerequest");
        }

        @Override
        public boolean onPreHandleResult(int requestType, MtopResponse response, Object context) {
            calls.add("preHandle");
            // Returns false, and every test expects a success, error or systemError entry to
            // follow this one.
            return false;
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
            calls.add("success");
            this.outDo = outDo;
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object context) {
            calls.add("error " + response.getRetCode() + " " + response.getRetMsg());
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object context) {
            calls.add("systemError " + response.getRetCode());
        }
    }

    /**
     * The pages the handler was asked for, in order. It stays empty when a request never reaches
     * the backend, which the logged-out case checks.
     */
    private final List<Long> served = new ArrayList<Long>();

    @Before
    public void setUp() {
        Backend.reset();
        // One page of refund-like modules; page 0 is a business failure.
        Backend.register("test.net.page", "1.0", r -> {
            // A missing or unparsable page parameter gives 0, which takes the failure branch
            // below.
            long page = r.number("page", 0);
            served.add(page);
            if (page == 0) {
                throw new ApiError("PAGE_INVALID", "Page " + page + " does not exist");
            }
            // For page 3 with title "Teapot" this yields pageMeta.page 3 and one module whose
            // itemTitle is "Teapot 3". The title is read from the extra parameter, so requests
            // must carry it.
            return JsonParser.parseString("{\"pageMeta\":{\"page\":" + page + ",\"total\":1},"
                    + "\"viewModules\":[[{\"moduleName\":\"item\",\"fields\":{\"itemTitle\":\""
                    + r.object("extra").get("title").getAsString() + " " + page + "\"}}]]}");
        });
    }

    private Recorder send(String api, long page) {
        MtopTaobaoRsQueryRequest request = new MtopTaobaoRsQueryRequest();
        request.API_NAME = api;
        request.page = page;
        // The handler echoes this title into itemTitle, joined with the page number.
        JSONObject extra = new JSONObject();
        extra.put("title", "Teapot");
        request.extra = extra;
        Recorder recorder = new Recorder();
        new RequestManager().send(request, recorder, MtopTaobaoRsQueryResponse.class);
        // Idles the main looper so every listener callback has run before the recorder is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void successBindsTheAnswersDataIntoTheResponseClass() {
        Recorder recorder = send("test.net.page", 3);

        assertEquals("[prerequest, preHandle, success]", recorder.calls.toString());
        MtopTaobaoRsQueryResponse response = (MtopTaobaoRsQueryResponse) recorder.outDo;
        // The 3 is pageMeta.page from the answer, and "Teapot 3" is the extra title plus the page
        // number.
        assertEquals(3, response.data.mPageMeta.mPage);
        assertEquals("Teapot 3", response.data.mViewModules.get(0).get(0).mFields.mItemTitle);
    }

    @Test
    public void businessFailureReachesOnErrorWithTheBackendsMessage() {
        // Page 0 makes the handler throw ApiError, so the answer's ret carries PAGE_INVALID and
        // the message "Page 0 does not exist".
        Recorder recorder = send("test.net.page", 0);

        assertEquals("[prerequest, preHandle, error PAGE_INVALID Page 0 does not exist]",
                recorder.calls.toString());
    }

    @Test
    public void unknownApiReachesOnSystemError() {
        // No handler is registered for this name under its version or "*", so the backend answers
        // FAIL_SYS_API_NOT_FOUNDED. That reaches onSystemError, not onError.
        Recorder recorder = send("test.net.missing", 1);

        assertEquals("[prerequest, preHandle, systemError FAIL_SYS_API_NOT_FOUNDED]", recorder.calls.toString());
    }

    @Test
    public void sessionRequestWhileLoggedOutFailsWithoutReachingTheBackend() {
        // The finally block logs back in, so later cases have a session even when an assertion
        // here fails.
        LoginManager2.logout();
        try {
            Recorder recorder = send("test.net.page", 2);

            assertEquals("[prerequest, preHandle, systemError FAIL_SYS_SESSION_EXPIRED]",
                    recorder.calls.toString());
            // An empty served list shows the request stopped before the backend handler ran.
            assertEquals(0, served.size());
        } finally {
            LoginManager2.login();
        }
    }
}
