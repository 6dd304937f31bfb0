package unnamed;

/**
 * Builds EventData from configData; the flag is passed through.
 */
public interface ConfigInvoker {
    EventData invoke(ConfigData configData, boolean enabled);
}
