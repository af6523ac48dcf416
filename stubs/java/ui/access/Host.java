// Stands for androidx.core's AccessibilityNodeInfoCompat as AccessibilityClickableSpanCompat holds it.
package ui.access;

import android.view.accessibility.AccessibilityNodeInfo;

public class Host {
    public AccessibilityNodeInfo provider;
}
