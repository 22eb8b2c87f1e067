package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/** Opens the album to pick one picture; the result comes back to onActivityResult. */
public final class PhotoPicker {

    private PhotoPicker() {
    }

    public static void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                requestCode);
    }
}
