// Stand-in name: kotlin.jvm.internal.FunctionAdapter as the shrunk build calls it (a is
// getFunctionDelegate).
package le;

public interface g {
    yd.a_2 a();
}
