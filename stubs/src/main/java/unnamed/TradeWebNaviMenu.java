// Stands in for the host app's web page overflow menu: refresh the page or close it.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tmall.wireless.mui.TMActionBarNaviMenu;

public class TradeWebNaviMenu extends TMActionBarNaviMenu {
    private final H5WebView webView;
    private final Activity activity;

    public TradeWebNaviMenu(H5WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void show() {
        new AlertDialog.Builder(activity).setItems(new String[] {"Refresh", "Close"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            webView.reload();
                        } else {
                            activity.finish();
                        }
                    }
                }).show();
    }
}
