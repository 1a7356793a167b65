// Stand-in name: kotlin.Unit as the shrunk build calls it (Unit.INSTANCE is a).
package yd;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
