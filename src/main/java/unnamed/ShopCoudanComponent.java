package unnamed;

/**
 * used for shop coudan
 */
public class ShopCoudanComponent extends BundleFooterComponent {

    /**
     * Visibility comes from BundleFooterComponent: bundle info or a shop footer.
     */
    @Override
    public String toString() {
        return "ShopCoudan";
    }

}
