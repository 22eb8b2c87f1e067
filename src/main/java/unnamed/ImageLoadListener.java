package unnamed;

/** Told about a picture load (the buy kit passes none). */
public interface ImageLoadListener {
    void onSuccess(ImageLoadEvent event);

    void onFailure(ImageLoadEvent event);
}
