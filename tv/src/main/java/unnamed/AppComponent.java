package unnamed;

import vn.brivinia.mytvb2c.common.App;

/**
 * Written by hand in place of what Hilt's code generator makes for the application: the singleton
 * component that injects App (App has no injected members).
 */
public interface AppComponent {
    void injectApp(App app);
}
