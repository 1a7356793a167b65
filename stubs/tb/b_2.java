// Stand-in name: the User Messaging Platform's OnConsentInfoUpdateSuccessListener (d() is
// onConsentInfoUpdateSuccess()).
package tb;

public interface b_2 {
    void d();
}
