/*
 * Form box for a submit control, holding a requirePin flag and four action models copied from the
 * submit model. As a FormFieldBox it joins its form's registry node, but FormFieldBox leaves it
 * out of the field map because of its type. findAttribute answers the PIN key itself and defers
 * every other key, and render binds to a PositionedBoxView.
 */
package app.core;

import app.layout.BaseBoxProperties;
import app.layout.PositionedBoxView;
import app.layout.TrayView;
import app.layout.ViewBinder;
import app.util.ValueConverters;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.network.models.JGOSubmitBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitBox extends FormFieldBox implements TrayView {
    public final JGONodeAttribute<Boolean> requirePin;
    public final JGOActionModel successAction;
    public final JGOActionModel errorAction;
    public final JGOActionModel cancelAction;
    public final JGOActionModel timeoutAction;

    public SubmitBox(BoxParameters<JGOSubmitBoxModel> params) {
        super(params);
        JGOSubmitBoxModel spec = params.spec;
        successAction = spec.onError;
        errorAction = spec.onFailure;
        cancelAction = spec.onSubmit;
        timeoutAction = spec.onSuccess;
        JGOValueModel requirePinModel = spec.requirePin;
        // requirePin falls back to false when the model has no requirePin or toBooleanOrNull gives
        // null for its value.
        Boolean requirePinValue = ValueConverters.toBooleanOrNull(requirePinModel == null ? null : requirePinModel.value);
        requirePin = new JGONodeAttribute<>(this, JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_REQUIREPIN, JGONodeAttributeValueType.BooleanType.INSTANCE, null, requirePinValue == null ? false : requirePinValue.booleanValue());
    }

    public JGONodeAttribute<? extends Object> findAttribute(JGONodeAttributeKey attrKey) {
        JGONodeAttribute joAttribute;
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        if (attrKey == JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_REQUIREPIN) {
            joAttribute = this.requirePin;
        } else {
            joAttribute = super.findAttribute(attrKey);
        }
        return joAttribute;
    }

    public void render(BaseBoxProperties baseBoxProperties) {
        // The cast throws ClassCastException for any view that is not a PositionedBoxView.
        PositionedBoxView positionedBoxView = (PositionedBoxView) baseBoxProperties;
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(positionedBoxView, "view");
        ViewBinder.BindingHelper.bind(this, positionedBoxView);
    }
}
