/*
 * Binds an activity and its toolbar view, then sets the toolbar's title and button through calls
 * that return this so they chain. grab must come first, since the other methods use toolbar and
 * activity.
 */
package com.dormerio.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormerio.R;

/** A screen's toolbar: its title and its button, which opens the drawer or goes back. */
public class ToolBar {
    private Activity activity;
    private View toolbar;

    public ToolBar grab(Activity activity, View toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        return this;
    }

    public ToolBar setDrawer(DrawerLayout drawer) {
        toolbar.findViewById(R.id.toolbar_button).setOnClickListener(v -> drawer.openDrawer(Gravity.START));
        return this;
    }

    public ToolBar setTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        return this;
    }

    /**
     * Replaces any listener from setDrawer, so whichever of the two is called last decides what
     * the button does; here it finishes the activity.
     */
    public ToolBar setSecondary() {
        Button button = toolbar.findViewById(R.id.toolbar_button);
        button.setText(R.string.back);
        button.setOnClickListener(v -> activity.finish());
        return this;
    }
}
