/*
 * A network request is set up once through initParam, then started or cancelled.
 */
package unnamed;

import java.util.Map;

public interface RequestClient {

    void initParam(final String apiName, final String apiVersion, final String appKey,
            final Map<String, String> businessParam, final RequestCallback callback);

    void onCancelRequest();

    void onStartRequest();
}
