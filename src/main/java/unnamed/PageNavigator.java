/*
 * Navigates from a Context to a page given by name.
 */
package unnamed;

import android.content.Context;

public interface PageNavigator {
    void navigate(Context context, String pageName);
}
