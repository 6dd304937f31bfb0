/*
 * Dependency failure raised when components depend on each other in a loop; it keeps that
 * component list and prints it in the message.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {

  public final List<Component<?>> dependencies;

  public DependencyCycleException(List<Component<?>> dependencies) {
    super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
    this.dependencies = dependencies;
  }
}
