/*
 * Implements DescendantsProvider by always returning the shared immutable empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyDescendants implements DescendantsProvider {

    @Override
    public Set<TreeNode> getDescendants() {
        return Collections.emptySet();
    }
}
