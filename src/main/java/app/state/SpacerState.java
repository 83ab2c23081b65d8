/*
 * Adds nothing to OffsetState: a TrayView box with offsets and the common properties.
 */
package app.state;

import app.layout.TrayView;

public final class SpacerState extends OffsetState<TrayView> {
    public SpacerState(TrayView target) {
        super(target);
    }
}
