// Stand-in for the host's template download service: a fetched template bundle.
package unnamed;

public class TemplateResult {
    public static class Template {
        public boolean valid;
        public String content;
    }

    public Template getTemplate(String name) {
        return null;
    }
}
