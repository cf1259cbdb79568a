// Stand-in for FabSpeedDial (io.github.yavski.fabspeeddial), which no registry serves: a round
// floating "+" button that opens a menu of items and reports the chosen one. The items come from
// the menu resource given in the layout as app:fabMenu="@menu/...".
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class FabSpeedDial extends FrameLayout {
    /** Told which menu item was chosen. */
    public interface MenuListener {
        /**
         * Only the chosen item is reported here, whereas the library's listener also gets
         * onPrepareMenu and onMenuClosed.
         */
        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private final PopupMenu popupMenu;
    private MenuListener menuListener;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView button = new TextView(context);
        button.setText("+");
        button.setTextColor(Color.parseColor("#212121"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        button.setGravity(Gravity.CENTER);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, circle("#E0A800"));
        states.addState(new int[]{}, circle("#FFC107"));
        button.setBackground(states);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, Gravity.CENTER));

        // Items open as a plain pop-up menu here, where the library fans them out as small
        // labelled buttons.
        popupMenu = new PopupMenu(context, button);
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("fabMenu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            popupMenu.inflate(menuRes);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return menuListener != null && menuListener.onMenuItemSelected(item);
            }
        });
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu.show();
            }
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private static GradientDrawable circle(String color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.parseColor(color));
        return d;
    }
}
