// Stand-in for the User Messaging Platform's ConsentInformation provider (shrunk name k0_2):
// b_4() gives the process's one ConsentInformation.
package da;

public final class k0_2 {
    private final o0_2 information = new o0_2();

    public Object b_4() {
        return information;
    }
}
