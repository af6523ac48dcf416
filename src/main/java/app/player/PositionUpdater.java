/*
 * Consumer for the position-update interval that calls owner.updateProgress on each tick, printing
 * any Exception so it never reaches the subscription's error handler.
 */
package app.player;

import io.reactivex.functions.Consumer;

public final class PositionUpdater implements Consumer {
    public final PlayerBase owner;

    public PositionUpdater(final PlayerBase owner) {
        this.owner = owner;
    }

    @Override
    public void accept(final Object o) {
        try {
            this.owner.updateProgress();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
