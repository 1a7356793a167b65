// Stand-in name: kotlin's ResultKt.throwOnFailure as the shrunk build calls it: a failed result
// (a Result.Failure) is thrown.
package results;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
