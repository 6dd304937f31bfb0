/*
 * Dependency-graph node that holds a resolved width or height for one widget run; whether the run
 * is horizontal decides which of the two it is.
 */
package unnamed;

public class DimensionConstraint extends DependencyNode {
    public int dimension;

    public DimensionConstraint(WidgetRun run) {
        super(run);
        if (run instanceof HorizontalWidgetRun) {
            this.type = Kind.HORIZONTAL_DIMENSION;
        } else {
            this.type = Kind.VERTICAL_DIMENSION;
        }
    }

    @Override
    public void resolve(int i) {
        // Only the first resolve takes effect and later values are ignored; that first call
        // updates each dependency once.
        if (!this.resolved) {
            this.resolved = true;
            this.value = i;
            for (Dependency dependency : this.dependencies) {
                dependency.update(dependency);
            }
        }
    }
}
