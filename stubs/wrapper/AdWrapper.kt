// Stand-in for the maker's ad library: a shown ad view; none is ever shown here.
package wrapper

abstract class AdWrapper {
    abstract fun destroy()
}
