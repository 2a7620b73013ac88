// Stand-in for j$.util.DesugarTimeZone (the D8 desugared-library name of java.util.TimeZone
// methods; no served jar has it): the plain java.util call.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
