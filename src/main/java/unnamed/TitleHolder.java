/*
 * Static access to the injected TitleProvider; getTitle returns null while none is injected.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

public class TitleHolder {
    //-------------------注入注解对象
    @ExternalInject
    public static TitleProvider provider;

    public static String getTitle() {
        return provider != null ? provider.getTitle() : null;
    }
}
