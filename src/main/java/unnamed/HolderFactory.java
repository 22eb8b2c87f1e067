/*
 * Creates a holder of type T for a given Context.
 */
package unnamed;

import android.content.Context;

public interface HolderFactory<T  extends BaseViewHolder> {
    T create(Context context);
}
