package unnamed;

/** The rate state of a sub-order page (appendOrderRate?rateState=): rate it, or add to its rating. */
public final class RateStatus {

    public static final long RATE_NORMAL = 0;
    public static final long RATE_APPEND = 1;

    private RateStatus() {
    }
}
