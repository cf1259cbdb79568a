// Stand-in for FabSpeedDial (io.github.yavski.fabspeeddial), which no registry serves: a menu
// listener whose callers override only what they need.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter implements FabSpeedDial.MenuListener {
    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
