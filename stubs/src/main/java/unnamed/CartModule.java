// Stand-in for the host app's descriptor of the cart module (what the host registry knows it by).
package unnamed;

public enum CartModule {
    INSTANCE
}
