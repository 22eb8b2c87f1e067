package unnamed;

/** Told about a picture load (the buy kit passes none). */
public interface ImageLoadListener {
}
