package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.AnnulusParameters;
import app.layout.ListBox;
import app.layout.ShapeBox;

import androidx.compose.runtime.MutableState;

/**
 * State for a ListBox target. It holds the last annulus passed to setAnnulus and is null until
 * then.
 */
public final class TextLayoutState extends BaseComponentState<ListBox> implements ShapeBox {
    public final MutableState<AnnulusParameters> value = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public TextLayoutState(ListBox target) {
        super(target);
    }

    @Override
    public void setAnnulus(AnnulusParameters annulus) {
        value.setValue(annulus);
    }
}
