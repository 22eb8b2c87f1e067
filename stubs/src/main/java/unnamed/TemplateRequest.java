// Stand-in for the script template server's request: only its answer callback is used.
package unnamed;

public class TemplateRequest {

    public interface Callback {
        void onResult(TemplateResponse response);
    }
}
