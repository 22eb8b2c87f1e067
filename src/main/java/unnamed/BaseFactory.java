package unnamed;

/**
 * Marker of the kit's injectable provider interfaces.
 */
public interface BaseFactory {
}
