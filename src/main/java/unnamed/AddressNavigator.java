/*
 * Routes navigation requests from components: plain URLs go to JumpUtils, and a town-address
 * component opens the address editor and waits for its result. openComponent casts the context to
 * Activity, so callers must pass an Activity context or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taobao.tao.purchase.inject.Implementation;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.ui.TMAddressEditActivity;

/**
 * 跳转组件
 * 
 */
@Implementation(b = true)
public class AddressNavigator implements ComponentNavigator {

    @Override
    public void openUrl(Context context, String url) {
        JumpUtils.openUrlNoBundle(context, url);
    }
    
    /**
     * 地址组件补位
     */
    @Override
    public void openComponent(Context context, Component2 component, int resultCode) {
        // Null and any component that is not an AddressComponent4 fall through and do nothing.
        if (component != null && component instanceof AddressComponent4) {
            AddressComponent4 townComponent = (AddressComponent4) component;
            final AddressInfo addressInfo = AddressInfo.buildAddressInfo(townComponent
                    .getTownAddress());
            Intent intent = new Intent(context, TMAddressEditActivity.class);
            intent.putExtra("address_info", addressInfo);
            // The editor receives the address built from the component's town address, plus a flag
            // to highlight the town field. The caller's resultCode is used as the request code, so
            // the result reaches the Activity's onActivityResult under that code.
            intent.putExtra("highlight_town_address", true);
            ((Activity) context).startActivityForResult(intent, resultCode);
        }
    }

}
