/*
 * Collects the host-supplied services the filler cards rely on: image loading, SKU displays,
 * popups, intents, header views, navigation, click events and tracking. Callers use the NonNull
 * results directly; the Nullable ones may come back null and need a check.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface FillerToolkit {

        @NonNull
        ImageLoader getImageLoader();

        @NonNull
        SkuDisplayer createSkuDisplayer(Activity activity);

        @Nullable
        FillerPopup createPopup(Activity activity);

        @NonNull
        IntentFactory getIntentFactory();

        @Nullable
        CardHeaderView createView(Activity activity);

        @Nullable
        PageNavigator getNavigator();

        @NonNull
        ItemEventListener getEventListener();

        @Nullable
        EventTracker getTracker();
    }
