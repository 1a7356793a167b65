// Stand-in name: kotlin.ResultKt as the shrunk build calls it (v is throwOnFailure).
package wb;

import kotlin.ResultKt;

public final class a_2 {
    public static void v(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
