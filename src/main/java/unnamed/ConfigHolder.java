/*
 * Holds one mutable Config2 reference supplied at construction.
 */
package unnamed;

public class ConfigHolder {

    public Config2 config;

    public ConfigHolder(Config2 context) {
        this.config = context;
    }
}
