/*
 * Declares a header view that shows a title and a subtitle and hands back its underlying Android
 * View.
 */
package unnamed;

import android.view.View;

public interface CardHeaderView {
    void setSubtitle(String subtitle);

    void setTitle(String title);

    View getView();
}
