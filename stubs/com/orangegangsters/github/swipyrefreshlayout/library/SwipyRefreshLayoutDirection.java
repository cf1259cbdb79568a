// Stand-in for SwipyRefreshLayout's pull directions (com.orangegangsters.github.swipyrefreshlayout),
// which no registry serves: the ends a pull can start from.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM
}
