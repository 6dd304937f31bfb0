package unnamed;

/**
 * HTTP request methods.
 */
public enum HttpMethod {
  /**
   * Declaration order fixes ordinal() and the order of values().
   */
  GET, POST, PUT, DELETE
}
