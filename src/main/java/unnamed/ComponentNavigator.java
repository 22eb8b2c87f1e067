/*
 * Opens a URL, or a component with a request code, from a context.
 */
package unnamed;

import android.content.Context;

public interface ComponentNavigator extends BaseFactory {
    void openUrl(Context context, String url);
    void openComponent(Context context, Component2 component, int requestCode);
}
