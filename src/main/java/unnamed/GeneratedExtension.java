/*
 * Empty generic type that carries only its two type parameters.
 */
package unnamed;

public class GeneratedExtension<ContainingType extends ProtoMessage, Type>  {
}
