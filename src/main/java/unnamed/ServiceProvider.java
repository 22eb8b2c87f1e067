package unnamed;

/** Hands out the implementation registered for T at the time of the call (null if none). */
public interface ServiceProvider<T> {
    T get();
}
