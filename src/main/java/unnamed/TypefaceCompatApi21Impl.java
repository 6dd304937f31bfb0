/*
 * Reaches Typeface.createFromFamiliesWithDefault through reflection, passing a one-element
 * font-family array, the "sans-serif" family name and two -1 int arguments. Any reflection failure
 * during invocation is rethrown as RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatApi21Impl extends TypefaceCompatReflectionImpl {
    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> fontFamily) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // A throwaway one-element array of the font-family class is created only to obtain that
        // class's array type, which the method lookup needs as a parameter type.
        final Method method = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", new Class[] {
                Array.newInstance(fontFamily, 1).getClass(),
                String.class, int.class, int.class});
        // Makes the declared method callable through reflection even when it is not public.
        method.setAccessible(true);
        return method;
    }

    @Override
    public Typeface createFromFamiliesWithDefault(Object familyArray) {
        try {
            // Wraps the single family in a new array each call; the method is invoked with a null
            // receiver, so it must be static.
            final Object param = Array.newInstance(fontFamilyClass, 1);
            Array.set(param, 0, familyArray);
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, param, "sans-serif",
                    -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
