/*
 * Synthetic row wrapping a GroupComponent. It shows only when the group exists and is selectable,
 * has extra info, or has a non-empty title. toString delegates to the group.
 */
package unnamed;

import android.text.TextUtils;

/**
 * wraps a group component
 */
public class GroupWrapperComponent extends BaseComponent2 {

    public GroupComponent groupInfo;

    @Override
    public boolean isVisible() {
        return groupInfo != null
                && (groupInfo.isSelectable()
                || groupInfo.getExtraInfo() != null
                || !TextUtils.isEmpty(groupInfo.getTitle()));
    }

    @Override
    public String toString() {
        return groupInfo != null ? groupInfo.toString() : "GroupWrapperComponent";
    }

}
