// Stand-in for the host app's globals (the application object the host sets; unset here).
package unnamed;

import android.app.Application;

public class AppGlobals {
    public static Application application;
}
