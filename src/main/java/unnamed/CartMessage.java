/*
 * Pairs a result code with its message text. Both fields are public and mutable.
 */
package unnamed;

public class CartMessage {
    public String code;
    public String message;

    public CartMessage(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
