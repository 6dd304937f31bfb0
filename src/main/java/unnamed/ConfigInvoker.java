/*
 * Callback that builds a JSON object from config data and a boolean switch.
 */
package unnamed;

public interface ConfigInvoker {
    org.json.JSONObject invoke(ConfigData configData, boolean enabled);
}
