/*
 * Offers to call the shop's phone number taken from the storage component, and dials it only when
 * the dialog's second button is pressed. Nothing is shown when the phone is empty or no dialog
 * helper is passed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.taobao.order.component.biz.StorageComponent;

public class CallSellerDialog {
    public static void showCallDialog(final Context context,OrderDialogHelper dialogHelper, StorageComponent storageComponent) {
        final String phone = storageComponent.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            if (null != dialogHelper) {
                String title = context.getString(R.string.tm_orderdetail_call);
                String message = context.getString(R.string.tm_orderdetail_shop_phone) + phone;
                String button = context.getString(R.string.tm_trade_cancel);
                String second = context.getString(R.string.tm_orderdetail_call);
                // Buttons follow the order given after the listener: the first (cancel) does
                // nothing, and the second (call) dials.
                dialogHelper.showAlert(title, message, new DialogUtils.SimpleDialogClickListener() {
                    @Override
                    public void onFirstClick(DialogInterface dialog) {
                    }

                    @Override
                    public void onSecondClick(DialogInterface dialog) {
                        // The captured final phone is the same number shown in the message, so
                        // what is dialed matches what the user saw.
                        JumpUtils.dial(context, phone);
                    }
                }, button, second);
            }
        }
    }
}
