/*
 * Keeps one mutable static triple of reflective getter, setter and validator methods in current,
 * which starts null, and an EMPTY constant whose three methods are all null.
 */
package app.util2;

import java.lang.reflect.Method;

public final class ReflectionCache {

    public static MethodTriple current;
    public static final MethodTriple EMPTY = new MethodTriple(null, null, null);

    public static final class MethodTriple {
        public final Method getter;
        public final Method setter;
        public final Method validator;

        public MethodTriple(Method getter, Method setter, Method validator) {
            this.getter = getter;
            this.setter = setter;
            this.validator = validator;
        }
    }
}
