/*
 * Supplies a value by calling ContextFactory.build with a stored factory and Context on each get,
 * with nothing cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ProviderSupplier implements ValueProvider {
  public final ContextFactory provider;

  public final Context context;

  public ProviderSupplier(ContextFactory provider, Context context) {
    this.provider = provider;
    this.context = context;
  }

  @Override
  public Object get() {
    return ContextFactory.build(provider, context);
  }

  public static ValueProvider create(ContextFactory provider, Context context) {
    return new ProviderSupplier(provider, context);
  }
}
