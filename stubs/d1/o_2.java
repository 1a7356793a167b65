// Stand-in name: the User Messaging Platform's FormError; the consent stand-in never fails.
package d1;

public final class o_2 {
}
