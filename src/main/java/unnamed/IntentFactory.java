/*
 * Builds an Intent for a named page with string parameters; RecommendItemEventHandler asks it for
 * the detail page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public interface IntentFactory {
    Intent createIntent(Context context, String pageName, Map<String, String> params);
}
