/*
 * Supplies a fixed url and HexColor through the UrlSource interface. Both are stored at
 * construction, and getMode returns the target field unchanged.
 */
package actions;

import com.calreren.sdk.actiondata.JGOADExternalUrl;
import app.util.HexColor;

public final class ConstantUrlSource implements JGOADExternalUrl.UrlSource {
    public final String url;
    public final HexColor target;

    public ConstantUrlSource(String url, HexColor target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public HexColor getMode() {
        return this.target;
    }
}
