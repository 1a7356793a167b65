// Stand-in for the Mobile Ads SDK's banner ad client (shrunk name v2.d_2; z() prepares it).
package v2;

public class d_2 {
    public void z() {
    }
}
