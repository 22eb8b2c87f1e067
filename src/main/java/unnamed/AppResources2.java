/*
 * Integer resource ids grouped into string and raw classes; the fields are static but not final.
 */
package unnamed;

public final class AppResources2 {

    public static final class StringResources {
        public static int station_picker_url = 1023869108;
        public static int station_picker_url_daily = 1023869109;
        public static int tm_address_query_division_failed = 1023869110;
    }

    public static final class RawResources {
        public static int tmdivisiondb  = 1023737856;
    }
}
