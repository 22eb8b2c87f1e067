/*
 * Custom component whose content is the SPLITTER subtype, so the unknown filter keeps it; it
 * carries no other data.
 */
package unnamed;

import com.tmall.wireless.address.v2.base.component.CustomComponentType;

public class SplitterComponent extends CustomComponent {

    @Override
    public CustomComponentType getContent() {
        return getCustomType();
    }

    public CustomComponentType getCustomType() {
        return CustomComponentType.SPLITTER;
    }
}
