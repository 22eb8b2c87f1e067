// Stand-in for the host app's lifecycle hook that a module's initializer implements.
package unnamed;

public interface AppLifecycle {
    void onAppEnter();

    void onAppExit();
}
