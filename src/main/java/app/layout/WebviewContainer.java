/*
 * Node binding WebviewBox views that also takes load progress, finds destinations by string and
 * resolves URL strings.
 */
package app.layout;

import com.calreren.sdk.box.JGOWebviewBox;

public interface WebviewContainer extends BoxNode, ViewBinder<WebviewBox> {
    void setLoadProgress(final int p0);

    JGOWebviewBox.Outcome findDestination(final String p0);

    String resolveUrl(final String p0);
}
