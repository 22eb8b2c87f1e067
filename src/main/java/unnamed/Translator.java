package unnamed;

/** Maps an entry key to the key the page reads. */
public interface Translator {
    String mapKey(String origin);
}
