package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {

    /** True when the view is shown with some text. */
    public static boolean hasText(TextView view) {
        return view != null && view.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(view.getText());
    }
}
