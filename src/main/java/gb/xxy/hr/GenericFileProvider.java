/*
 * Subclasses FileProvider with no changes, so it behaves exactly like FileProvider.
 */
package gb.xxy.hr;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
