// Stand-in for the script template server's answer: the templates by version.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TemplateResponse {

    public static class Template {
        public boolean valid;
        public String content;
    }

    public final Map<String, Template> templates = new HashMap<String, Template>();

    public Template getTemplate(String version) {
        return templates.get(version);
    }
}
