package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Files for photos taken with the camera. */
public final class PhotoUtil {

    private PhotoUtil() {
    }

    /** A new file in the app's pictures folder, or null when there is none. */
    public static String createPicturePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return dir == null ? null : File.createTempFile("IMG_", ".jpg", dir).getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
