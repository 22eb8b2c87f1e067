/*
 * Page helper lifecycle: attach with a context, bind components' JSON to views, then detach.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface PurchaseViewSupport {

    void attach(Context context);

    void bindComponent(ViewGroup rootView, String componentId, JSONObject jsonObject);

    void detach();

}
