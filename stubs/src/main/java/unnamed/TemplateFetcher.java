// Stand-in for the host's template download service: the callback type of TemplateLoader.
package unnamed;

public class TemplateFetcher {
    public interface Callback {
        void onResult(TemplateResult result);
    }
}
