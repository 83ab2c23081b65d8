/*
 * Turns a network action model into a runnable Action for a given source box and cause.
 * createAction needs a model with a non-null action type, wraps box, model, cause and type in one
 * ActionBinding, then switches on the type to pick the concrete action. Most constructors receive
 * that binding, and the action classes shown here resolve their arguments from it only when they
 * run or print. Enum values without a case of their own go to the ActionResolver, which is the
 * single place where actions are created for them.
 */
package actions;

import com.calreren.sdk.actiondata.JGOADAddToCalendar;
import com.calreren.sdk.actiondata.JGOADAnimate;
import com.calreren.sdk.actiondata.JGOADCardScan;
import com.calreren.sdk.actiondata.JGOADChangeProperty;
import com.calreren.sdk.actiondata.JGOADDatePicker;
import com.calreren.sdk.actiondata.JGOADExpando;
import com.calreren.sdk.actiondata.JGOADExternalApp;
import com.calreren.sdk.actiondata.JGOADExternalDialer;
import com.calreren.sdk.actiondata.JGOADExternalUrl;
import com.calreren.sdk.actiondata.JGOADFacebookConnect;
import com.calreren.sdk.actiondata.JGOADInvoke;
import com.calreren.sdk.actiondata.JGOADListPicker;
import com.calreren.sdk.actiondata.JGOADLogout;
import com.calreren.sdk.actiondata.JGOADMaxBrightness;
import com.calreren.sdk.actiondata.JGOADPlayAudio;
import com.calreren.sdk.actiondata.JGOADPlayVideo;
import com.calreren.sdk.actiondata.JGOADPromptForServices;
import com.calreren.sdk.actiondata.JGOADQRScan;
import com.calreren.sdk.actiondata.JGOADReplaceInclude;
import com.calreren.sdk.actiondata.JGOADReplaceParentScene;
import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOADSSE;
import com.calreren.sdk.actiondata.JGOADSetLayerProperty;
import com.calreren.sdk.actiondata.JGOADSetVariable;
import com.calreren.sdk.actiondata.JGOADShare;
import com.calreren.sdk.actiondata.JGOADSubmitForm;
import com.calreren.sdk.actiondata.JGOADToggleTray;
import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.network.models.JGOActionModel;
import app.actiondata.ActionDataKt;
import app.bridge.ActionResolver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Its only state is the final resolver, so one factory can serve any number of createAction calls.
 */
public final class ActionFactory {
    /**
     * Consulted only by the default branch, for action types that have no case of their own.
     */
    public final ActionResolver extensions;

    /**
     * The resolver is required; a null argument is rejected by the Kotlin parameter check before
     * the field is set.
     */
    public ActionFactory(ActionResolver extensions) {
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.extensions = extensions;
    }

    /**
     * Returns null when the model is null, when the model has no action type, or for
     * REPLACE_REPLICATOR; for unlisted types it returns whatever the resolver gives. sourceBox and
     * causeType must not be null, while model may be.
     */
    public final Action createAction(JGOBox sourceBox, JGOActionModel model, JGOCauseType causeType) {
        Action action = null;
        Intrinsics.checkNotNullParameter(sourceBox, "sourceBox");
        Intrinsics.checkNotNullParameter(causeType, "causeType");
        // A null model is allowed and simply yields no action, unlike the two parameters checked
        // above, which throw on null.
        if (model != null) {
            JGOActionType actionType = model.getActionType();
            // This check also keeps the enum switch below from failing on a null type.
            if (actionType != null) {
                // One binding per call carries the box, model, cause and type, and every argument
                // index the actions use, such as 2 for the REPLACE_INCLUDE transition, is resolved
                // through it.
                ActionBinding it = new ActionBinding(sourceBox, model, causeType, actionType);
                // Each case assigns at most one action and then breaks; the only fall-through is
                // SHOW_ERROR_MESSAGE into SHOW_MESSAGE.
                switch (it.actionType) {
                    case HTTP:
                        action = new JGOADExternalUrl(it);
                        break;
                    case EMAIL:
                        action = new EmailAction(it);
                        break;
                    case TEL:
                        action = new JGOADExternalDialer(it);
                        break;
                    case SMS:
                        action = new SmsAction(it);
                        break;
                    case OPEN_APP:
                        action = new JGOADExternalApp(it);
                        break;
                    case MAP:
                        action = new MapAction(it);
                        break;
                    case FACEBOOK_CONNECT:
                        // Actions built with no constructor arguments, like this one, are given
                        // neither the binding nor the model.
                        action = new JGOADFacebookConnect();
                        break;
                    case SHARE:
                        action = new JGOADShare(it);
                        break;
                    // INIT_TRAY and TOGGLE_TRAY share one class and differ only in the boolean
                    // passed as its second argument: false here and true for TOGGLE_TRAY.
                    case INIT_TRAY:
                        action = new JGOADToggleTray(it, false);
                        break;
                    case TOGGLE_TRAY:
                        action = new JGOADToggleTray(it, true);
                        break;
                    case CHANGE_TRAY:
                        action = new ChangeTrayAction(it);
                        break;
                    // CLOSE_TRAY takes no arguments; its action only clears the tray visibility
                    // flag in the shared tray state.
                    case CLOSE_TRAY:
                        action = new CloseTrayAction();
                        break;
                    case LOGOUT:
                        action = new JGOADLogout(it, null);
                        break;
                    case CARD_SCAN:
                        action = new JGOADCardScan(it);
                        break;
                    case QR_SCAN:
                        action = new JGOADQRScan(it);
                        break;
                    // The spinner text is read from argument 0 when the action runs, not here.
                    case SHOW_SPINNER:
                        action = new ShowSpinnerAction(it);
                        break;
                    case SUBMIT_FORM:
                        action = new JGOADSubmitForm(it);
                        break;
                    // Both message types build the same ShowMessageAction, and that action does
                    // not record which one was requested; its toString reports SHOW_MESSAGE for
                    // either.
                    case SHOW_ERROR_MESSAGE:
                    case SHOW_MESSAGE:
                        action = new ShowMessageAction(it);
                        break;
                    case TRIGGER_SUBMIT:
                        action = new TriggerSubmitAction(it);
                        break;
                    case ANIMATE:
                        action = new JGOADAnimate(it);
                        break;
                    case EXPANDO:
                        action = new JGOADExpando(it);
                        break;
                    // Navigating back gets only the source box and the cause, not the whole
                    // binding.
                    case NAVIGATE_BACK:
                        action = new NavigateBackAction(it.box, it.causeType);
                        break;
                    case REPLACE_ROOT_SCENE:
                        action = new JGOADReplaceRootScene(it);
                        break;
                    case REPLACE_PARENT_SCENE:
                        action = new JGOADReplaceParentScene(it);
                        break;
                    case REPLACE_INCLUDE:
                        // The transition is parsed here, at creation time, from argument 2 read as
                        // a string. The remaining parameters are wrapped in DynamicParams around
                        // the same binding, so they stay tied to it.
                        action = new JGOADReplaceInclude(it.box, JGOTransition.Companion.parse(ActionDataKt.getStringArg(it.resolveArgument(2))), it.causeType, new JGOADReplaceInclude.DynamicParams(it));
                        break;
                    case REPLACE_REPLICATOR:
                        // No action is created for this type.
                        break;
                    case REFRESH_SCENE:
                        action = new RefreshSceneAction(it);
                        break;
                    case REFRESH_VARIABLE:
                        action = new RefreshVariableAction(it);
                        break;
                    case SET_VARIABLE:
                        action = new JGOADSetVariable(it);
                        break;
                    case SET_LAYER_PROPERTY:
                        action = new JGOADSetLayerProperty(it);
                        break;
                    case MARK_CONTENT_READ:
                        action = new MarkContentReadAction(it);
                        break;
                    case PROMPT_FOR_SERVICES:
                        action = new JGOADPromptForServices(it);
                        break;
                    case INVOKE_HANDLER:
                        action = new JGOADInvoke(it);
                        break;
                    case SELECT_ITEM:
                        action = new JGOADListPicker(it);
                        break;
                    case PICK_DATE:
                        action = new JGOADDatePicker(it);
                        break;
                    case ADD_TO_CALENDAR:
                        action = new JGOADAddToCalendar(it);
                        break;
                    case MAXIMIZE_BRIGHTNESS:
                        action = new JGOADMaxBrightness();
                        break;
                    case OPEN_SETTINGS:
                        action = new OpenSettingsAction();
                        break;
                    case EXIT:
                        action = new ExitAction();
                        break;
                    case CHANGE_PROPERTY:
                        action = new JGOADChangeProperty(it);
                        break;
                    // Cocos2dAction accepts the binding but stores none of it.
                    case COCOS2D:
                        action = new Cocos2dAction(it);
                        break;
                    case PAUSE_CALREREN:
                        action = new PauseCalrerenAction();
                        break;
                    case PLAY_VIDEO:
                        action = new JGOADPlayVideo(it);
                        break;
                    case PLAY_AUDIO:
                        action = new JGOADPlayAudio(it);
                        break;
                    case REQUEST_APP_REVIEW:
                        action = new RequestAppReviewAction();
                        break;
                    case SSE:
                        action = new JGOADSSE(it);
                        break;
                    // CRASH yields an action whose execute throws a RuntimeException on every
                    // call.
                    case CRASH:
                        action = new CrashAction();
                        break;
                    default:
                        // Any type not matched above is resolved by the ActionResolver, and its
                        // result is returned unchanged.
                        action = this.extensions.getAction(it);
                        break;
                }
                return action;
            }
        }
        // Reached only when the model or its action type is null.
        return null;
    }
}
