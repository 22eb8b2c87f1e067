/*
 * The outcome of a check: whether it passed, plus a custom domain and URL.
 */
package unnamed;

public class CheckResult {
    public boolean success;
    public String customDomain;
    public String url;

    public CheckResult(boolean success, String customDomain, String url) {
        this.success = success;
        this.customDomain = customDomain;
        this.url = url;
    }
}
