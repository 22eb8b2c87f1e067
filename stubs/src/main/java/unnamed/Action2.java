// Stand-in for the host app's action bus: one named action (payment, GMV, SPM helpers).
package unnamed;

public interface Action2<P, R> {
    R execute(P... params);
}
