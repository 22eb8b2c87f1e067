/*
 * Supplies a FillerItemAdapter for a given Context; FillerAdapterHolder reaches it through its
 * injected static field.
 */
package unnamed;

import android.content.Context;

public interface CartAdapterFactory extends BaseFactory {
    FillerItemAdapter createAdapter(Context context);
}
