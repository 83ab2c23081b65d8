/*
 * Box properties plus loading of a webview destination.
 */
package app.layout;

import com.calreren.sdk.box.JGOWebviewBox;

public interface WebviewBox extends BaseBoxProperties {
    void loadDestination(final JGOWebviewBox.Destination p0);
}
