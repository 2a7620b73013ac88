// Stand-in for j$.util.Objects (the D8 desugared-library name of java.util.Objects; no served jar
// has it): the plain java.util call.
package j$.util;

import java.util.function.Supplier;

public final class Objects {

    private Objects() {
    }

    public static <T> T requireNonNullElseGet(T obj, Supplier<? extends T> supplier) {
        return java.util.Objects.requireNonNullElseGet(obj, supplier);
    }
}
