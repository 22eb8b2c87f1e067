/*
 * Packs a token, a seller id and the chosen address component into a Bundle. selected_address_id,
 * mbuy_token and sites are always set. The station extras are added only when the component's
 * useStation value is "1".
 */
package unnamed;

import android.os.Bundle;

public class TokenBundleFactory {
    private String token;
    private String sellerId;

    public TokenBundleFactory(String token, String sellerId) {
        this.token = token;
        this.sellerId = sellerId;
    }

    public Bundle toBundle(final AddressComponent2 addressComponent2) {
        String addressId = "";
        String sites = "";
        Bundle bundle = new Bundle();
        // Without a component, the address id and sites stay "". With one, they take the
        // component's values, which may be null.
        if (addressComponent2 != null) {
            addressId = addressComponent2.getAddressId();
            sites = addressComponent2.getSites();
            String stationUrl = addressComponent2.getStationUrl();
            // The constant is compared first, so a null useStation simply means no station extras.
            if ("1".equals(addressComponent2.getUseStation())) {
                bundle.putBoolean("extra_use_station", true);
                bundle.putString("station_url", stationUrl);
                bundle.putString("extra_seller_id", sellerId);
                bundle.putString("source", addressComponent2.getSource());
            }

        }
        bundle.putString("selected_address_id", addressId);
        bundle.putString("mbuy_token", token);
        bundle.putString("sites", sites);
        return bundle;
    }
}
