// Stand-in for the render engine's configuration.
package unnamed;

import java.util.Locale;

public class OrderTemplateConfig {

    public static void setLocale(Locale locale) {
    }
}
