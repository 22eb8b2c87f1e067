/*
 * Base ViewAdapter that keeps registered DataSetObservers in a list created on the first
 * registration, and supplies no drop-down view by default.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * An abstract {@link ViewAdapter} implementation.
 */
public abstract class ObservableAdapter implements ViewAdapter {

    // Observers
    private List<DataSetObserver> observers;

    @Override
    public View getDropDownView(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<DataSetObserver>();
        }
        // Duplicates are kept, and each unregister call removes only one occurrence.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering before any registration is a no-op.
        if (observers != null) {
            observers.remove(observer);
        }
    }

}
