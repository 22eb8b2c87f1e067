/*
 * Contract for a loading indicator that can be shown, given an overall flag, and dismissed.
 */
package unnamed;

public interface LoadingDialog2 {
    void show(boolean overall);

    void dismiss();
}
