package unnamed;

import com.tmall.wireless.mcartsdk.co.EditMode;

/**
 * used to mark Component2 which support edit
 */
public interface EditableComponent {

    /**
     * ItemSyntheticComponent stores this mode and keeps it across saveState and restoreState.
     */
    void setEditMode(EditMode editMode);
    boolean isEditable();

}
