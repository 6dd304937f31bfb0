/*
 * Base config module that leaves the options builder unchanged and reports manifest parsing as
 * enabled; subclasses may override either method.
 */
package unnamed;

import android.content.Context;

public abstract class  BaseConfigModule extends AbstractConfigModule  implements ConfigModule {

    @Override
    public void applyOptions(Context context, OptionsBuilder builder) {
        // No options are changed by default.
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }

}
