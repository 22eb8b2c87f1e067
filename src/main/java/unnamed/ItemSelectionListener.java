package unnamed;

/**
 * Listener for component checkbox event
 */
public interface ItemSelectionListener extends BaseFactory {

    /**
     * Called when one or more items are selected.
     *
     * @param ids selected item ids
     */
    void onItemsSelected(final String[] ids);

    /**
     * Called when one or more items are deselected.
     *
     * @param ids deselected item ids
     */
    void onItemsDeselected(final String[] ids);
}
