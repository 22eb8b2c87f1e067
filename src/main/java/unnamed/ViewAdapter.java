package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views by index plus a single drop-down view. getCount gives the item total, and
 * DataSetObserver registration is the channel for reporting changes to the data.
 */
public interface ViewAdapter {
    /**
     * Gets the view represents the item
     * @param index the item index
     * @param recycledView the recycled view
     * @param parent the parent view
     * @return the item view
     */
    View getView(int index, View recycledView, ViewGroup parent);
    
    /**
     * Gets drop-downs item view
     * @param recycledView the recycled view
     * @param parent the parent view
     * @return the drop down view
     */
    View getDropDownView(View recycledView, ViewGroup parent);
    
    /**
     * Returns count of item view represented by this adapter
     * @return the item count
     */
    int getCount();

    /**
     * Adds data set observer
     * @param observer the data set observer object
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Removes data set observer
     * @param observer the data set observer object
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
