/*
 * Notifications a RequestClient sends about one request: an error before sending, the start,
 * failure, success, and a parse step that receives the raw response with a BaseOutDo.
 */
package unnamed;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public interface RequestCallback {

    void onRequestError(final String apiName, final String apiVersion,
            final Map<String, String> businessParam);

    void onStart(final Map<String, String> businessParam);

    void onFailure(MtopResponse response, final Object handle, final Map<String, String> businessParam);

    void onParseResponse(MtopResponse response,BaseOutDo baseOutDo, final Object handle, final Map<String, String> businessParam);

    void onSuccess(MtopResponse response, final Object handle, final Map<String, String> businessParam);
}
