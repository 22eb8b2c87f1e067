package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The module's loading dialog: a plain spinner that callers show, cancel and dismiss.
 */
public class LoadingDialog3 extends ProgressDialog {
    public LoadingDialog3(Context context) {
        super(context);
    }
}
