/*
 * Stateless shared parser whose parse forwards the JsonReader to JsonParsing.parseValue.
 */
package unnamed;

import android.util.JsonReader;

public final class JsonReaderParser implements JsonParsing.Parser  {
  public static final JsonReaderParser INSTANCE = new JsonReaderParser();

  /**
   * Hands back the same shared instance on every call.
   */
  public static JsonParsing.Parser lambdaFactory$() {
    return INSTANCE;
  }

  public @Override
  Object parse(JsonReader reader) {
    return JsonParsing.parseValue(reader);
  }
}
