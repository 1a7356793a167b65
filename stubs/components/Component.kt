// Stand-in for the maker's ad library: the base of its ad groups and slots. No ad network is
// reachable here, so no group or slot ever holds an ad.
package components

abstract class Component {
    open fun reset() {}
}
