/*
 * Abstract JGOBox subclass that adds nothing and only forwards its parameters upward.
 */
package app.core;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

public abstract class BaseBox extends JGOBox {

    public BaseBox(BoxParameters<? extends JGOAbstractBoxModel> params) {
        super(params);
    }
}
