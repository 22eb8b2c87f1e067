/*
 * Static access point for an externally injected CartAdapterFactory. getAdapter returns null while
 * the factory field is unset; otherwise it asks the factory for an adapter on each call.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.ExternalInject;

public class FillerAdapterHolder {

    @ExternalInject
    public static CartAdapterFactory adapterFactory;

    public static FillerItemAdapter getAdapter(Context context) {
        FillerItemAdapter adapter = null;
        if (adapterFactory != null) {
            adapter = adapterFactory.createAdapter(context);
        }
        return adapter;
    }
}
