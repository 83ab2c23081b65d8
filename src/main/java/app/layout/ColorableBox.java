/*
 * Box properties plus one setter that takes a single HexColor.
 */
package app.layout;

import app.util.HexColor;

public interface ColorableBox extends BaseBoxProperties {
    void setColor(final HexColor p0);
}
