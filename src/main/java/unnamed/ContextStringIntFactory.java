/*
 * Dependency-injection factory that builds a ContextStringIntProduct from three providers. On each
 * call, get() asks every provider for a new value and passes the three to newInstance, so nothing
 * is cached here. create is a static shortcut for the constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements Factory<ContextStringIntProduct> {

    public final Provider2<Context> contextProvider;
    public final Provider2<String> stringProvider;
    public final Provider2<Integer> intProvider;

    public ContextStringIntFactory(
            Provider2<Context> contextProvider,
            Provider2<String> stringProvider,
            Provider2<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public ContextStringIntProduct get() {
        // The Integer from intProvider is unboxed for newInstance, so a null value throws
        // NullPointerException.
        return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get());
    }

    public static ContextStringIntFactory create(
            Provider2<Context> contextProvider,
            Provider2<String> stringProvider,
            Provider2<Integer> intProvider) {
        return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
    }

    public static ContextStringIntProduct newInstance(Context context, String string, int i) {
        return new ContextStringIntProduct(context, string, i);
    }
}
