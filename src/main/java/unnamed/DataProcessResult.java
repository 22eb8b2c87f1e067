package unnamed;

/**
 * What parsing an answer gave: the number of components read.
 */
public class DataProcessResult {
    public int componentCount;
}
