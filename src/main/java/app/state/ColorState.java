/*
 * Holds a single colour for a BoxContainer box on top of the common box state. It starts black and
 * each setColor call replaces it.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.BoxContainer;
import app.layout.ColorableBox;
import app.util.HexColor;

import androidx.compose.runtime.MutableState;

public final class ColorState extends BaseComponentState<BoxContainer> implements ColorableBox {
    public final MutableState color;

    public ColorState(BoxContainer target) {
        super(target);
        color = SnapshotStateKt.mutableStateOf(HexColor.BLACK, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setColor(HexColor color) {
        this.color.setValue(color);
    }
}
