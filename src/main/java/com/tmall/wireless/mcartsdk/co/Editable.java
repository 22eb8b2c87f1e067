package com.tmall.wireless.mcartsdk.co;

/**
 * Edit state contract; isEditable tells callers whether setEditMode is meaningful for this item.
 */
public interface Editable {
    /**
     * current edit state
     */
    EditMode getEditMode();

    /**
     * change to edit mode
     */
    void setEditMode(EditMode mode);

    /**
     * can this item enter edit mode
     */
    boolean isEditable();
}
