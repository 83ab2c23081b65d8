/*
 * Holds flex layout settings for a ScrollBoxView box: direction, content justification and item
 * alignment, each in its own snapshot state. It extends OffsetState, so the box also carries x and
 * y offsets besides the common properties.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOFlexBox;

import app.layout.FlexBoxView;
import app.layout.ScrollBoxView;

import androidx.compose.runtime.MutableState;

public final class FlexBoxState extends OffsetState<ScrollBoxView> implements FlexBoxView {
    /**
     * Defaults are a column direction, with content and items both placed at flex start.
     */
    public final MutableState<JGOFlexBox.Direction> direction = SnapshotStateKt.mutableStateOf(JGOFlexBox.Direction.COLUMN, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<JGOFlexBox.JustifyContent> justifyContent =
            SnapshotStateKt.mutableStateOf(JGOFlexBox.JustifyContent.FLEX_START, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<JGOFlexBox.AlignItems> alignItems =
            SnapshotStateKt.mutableStateOf(JGOFlexBox.AlignItems.FLEX_START, SnapshotStateKt.structuralEqualityPolicy());

    public FlexBoxState(ScrollBoxView target) {
        super(target);
    }

    @Override
    public void setJustifyContent(JGOFlexBox.JustifyContent value, boolean df) {
        this.justifyContent.setValue(value);
    }

    @Override
    public void setDirection(JGOFlexBox.Direction value) {
        this.direction.setValue(value);
    }

    @Override
    public void setAlignItems(JGOFlexBox.AlignItems value) {
        this.alignItems.setValue(value);
    }
}
