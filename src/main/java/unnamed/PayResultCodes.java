/*
 * Compares a payment result code with fixed values: one code counts as success, and two codes make
 * isNotCancelledOrFailed false.
 */
package unnamed;

public class PayResultCodes {
    public static boolean isPaySuccess(int resultCode) {
        return resultCode == 9000;
    }

    public static boolean isNotCancelledOrFailed(int resultCode) {
        return resultCode != 6001 && resultCode != 8000;
    }
}
