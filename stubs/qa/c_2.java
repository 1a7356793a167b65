// Stand-in name: the Play services Tasks OnCompleteListener as the shrunk build calls it (e =
// onComplete).
package qa;

public interface c_2 {
    void e(g task);
}
