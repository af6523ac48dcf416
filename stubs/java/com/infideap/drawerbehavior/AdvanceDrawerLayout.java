// Stand-in for drawer-behavior's AdvanceDrawerLayout (not served): the plain androidx DrawerLayout,
// without the library's scaling of the content as the drawer opens.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {
    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
