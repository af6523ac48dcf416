/*
 * Clickable text span that, when clicked, asks its host's accessibility provider to perform the
 * stored action, passing this span's virtual id in the arguments.
 */
package ui.access;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {

    public final int virtualId;
    public final Host host;
    public final int action;


    public AccessibilitySpan(int virtualId, Host host, int action) {
        this.virtualId = virtualId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A new Bundle is made for each click and carries only the virtual id.
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", virtualId);

        host.provider.performAction(action, args);
    }
}
