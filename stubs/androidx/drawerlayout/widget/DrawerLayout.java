package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for AndroidX's DrawerLayout, served only as an AAR: opening shows the child laid out at that gravity. */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike AndroidX, which slides the drawer open, this stub only shows the matching child.
     */
    public void openDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++)
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity)
                getChildAt(i).setVisibility(VISIBLE);
    }
}
