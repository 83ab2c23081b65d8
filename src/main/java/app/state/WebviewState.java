/*
 * Holds, as snapshot state, the destination passed to loadDestination for a WebviewContainer box.
 * It is null until the first call, and each call replaces it. Under structural equality, a
 * destination equal to the current one is not treated as a change.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOWebviewBox;

import app.layout.WebviewBox;
import app.layout.WebviewContainer;

import androidx.compose.runtime.MutableState;

public final class WebviewState extends BaseComponentState<WebviewContainer> implements WebviewBox {
    public final MutableState<JGOWebviewBox.Destination> destination = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public WebviewState(WebviewContainer target) {
        super(target);
    }

    @Override
    public void loadDestination(JGOWebviewBox.Destination destination) {
        this.destination.setValue(destination);
    }
}
