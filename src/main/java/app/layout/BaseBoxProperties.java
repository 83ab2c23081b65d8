package app.layout;

import app.box.CornerRadii;
import app.util.HexColor;

public interface BaseBoxProperties {
    void setBackgroundColor(final HexColor p0);

    void setOverlayColor(final HexColor p0);

    /**
     * The three flags are positional, so argument order matters.
     */
    void setFlags(final boolean p0, final boolean p1, final boolean p2);

    void setCornerRadii(final CornerRadii p0);

    void setName(final String p0);

    void setElevation(final float p0);

    void setOpacity(final double p0);

    /**
     * Layout and border settings are applied in one call, so both must be supplied.
     */
    void setLayoutAndBorders(final BoxLayout p0, final BorderParams p1);

    void setVisible(final boolean visible);
}
