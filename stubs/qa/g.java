// Stand-in name: the Play services Tasks Task as the shrunk build calls it.
package qa;

public abstract class g {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract g addOnCompleteListener(c_2 listener);
}
