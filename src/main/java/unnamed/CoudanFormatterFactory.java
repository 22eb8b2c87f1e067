package unnamed;

import android.content.Context;

public class CoudanFormatterFactory {

    /** For the header: below the minimum, the next level reads as what is still missing. */
    public static CoudanFormatter create(Context context, boolean belowMin) {
        return new CoudanFormatter(context, belowMin);
    }

    /** For the drawer: every level in full. */
    public static CoudanFormatter create(Context context) {
        return new CoudanFormatter(context, false);
    }
}
