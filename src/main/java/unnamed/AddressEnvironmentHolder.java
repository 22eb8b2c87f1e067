/*
 * Static holder for the environment that AddressSdk.init stores; getEnvironment returns null until
 * then.
 */
package unnamed;

import com.tmall.wireless.address.AddressContext;

public class AddressEnvironmentHolder {
    public static AddressContext.Environment environment;

    public static AddressContext.Environment getEnvironment() {
        return environment;
    }
}
