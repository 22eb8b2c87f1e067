// Stand-in for the host's template download service: there are no templates, the answer is null.
package unnamed;

public class TemplateLoader {
    public static void load(String identifier, String name, TemplateFetcher.Callback callback) {
        callback.onResult(null);
    }
}
