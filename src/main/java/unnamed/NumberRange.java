/*
 * Integer interval given by a start and a count. With start 3 and count 4, getEnd gives 6 and
 * contains accepts 3 through 6.
 */
package unnamed;

public class NumberRange  {
    public int start;
    public int count;

    public NumberRange() {
        this(0, 0);
    }

    public NumberRange(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public int getEnd() {
        return start + count - 1;
    }

    public boolean contains(int value) {
        return value >= start && value <= getEnd();
    }
}
