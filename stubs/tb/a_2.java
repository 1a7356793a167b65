// Stand-in name: the User Messaging Platform's OnConsentInfoUpdateFailureListener (f() is
// onConsentInfoUpdateFailure(FormError)).
package tb;

public interface a_2 {
    void f(d1.o_2 error);
}
