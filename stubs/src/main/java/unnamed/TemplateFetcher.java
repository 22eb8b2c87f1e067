// Stand-in for the host's template download service: there are no templates, the answer is null.
package unnamed;

public class TemplateFetcher {
    public interface Callback {
        void onResult(TemplateResult result);
    }

    public static void load(String identifier, String name, Callback callback) {
        callback.onResult(null);
    }
}
