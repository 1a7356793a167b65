// Stand-in name: kotlin.collections.AbstractCollection as the shrunk build calls it.
package zd;

public abstract class c_2<E> extends java.util.AbstractCollection<E> {
}
