package unnamed;

import android.content.Context;

/**
 * Instances decide the texts that are shown for actions. Also provide the
 * action icon.
 */
public interface ActionTextProvider extends BaseFactory {

    /**
     * Called to get the text of the title
     *
     * @param context the {@link Context} that can be used to build the text
     * @return the text of the title
     */
    String getTitle(final Context context);

    /**
     * Called to get the text of the subtitle
     *
     * @param context the {@link Context} that can be used to build the text
     * @return the text of the subtitle
     */
    String getSubtitle(final Context context);

    /**
     * Called to get the text of the button
     *
     * @param context the {@link Context} that can be used to build the text
     * @return the text of the button
     */
    String getButtonText(final Context context);

    /**
     * Called to get the resId of the icon
     *
     * @param context the {@link Context} that can be used to build the resId
     * @return the resId of the icon
     */
    int getIconResId(final Context context);
}
