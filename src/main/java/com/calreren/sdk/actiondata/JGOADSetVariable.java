/*
 * Creates or updates a named variable from three positional arguments: scope, name and value.
 * execute picks or creates the target variable, either environment-wide or keyed to the current
 * scene's template. It then converts the value to fit the variable's type and hands it to the
 * variable monitor so observers see the change. Variables whose source is the environment take
 * another path: reserved names are ignored, and locale is stored through the locale manager
 * instead of the monitor.
 */
package com.calreren.sdk.actiondata;

import kotlin.Unit;
import actions.Action;
import actions.ActionBinding;
import actions.ActionContext;

import app.bridge.LocaleManager;
import app.core.VariableKey;
import app.actiondata.ActionDataKt;
import app.util.JGOTypeConverter;
import com.calreren.sdk.monitor.JGOVariable;
import app.variables.VariableEntry;

import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.monitor.JGOVariableSource;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.util.FailMessage;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;


import kotlin.collections.SetsKt;

/**
* Action handler that creates or updates a monitored variable so other components of the engine
* may monitor changes to its value via markup.
*/
public final class JGOADSetVariable implements Action {

    public static final Companion Companion = new Companion();

    /**
     * Names that execute refuses to write when the variable's source is the environment. The
     * requested name is checked, and a match ends the action with no update and no log.
     */
    public static final Set<String> reservedNames = SetsKt.setOf(new String[]{
            "language_code",
            "country_code",
            "deepLink",
            "deepLinkParams",
            "fontScale",
            "statusBarHeight",
            "insetTop",
            "insetRight",
            "insetBottom",
            "insetLeft",
            "platform",
            "platformVersion",
            "buildVersion",
            "width",
            "height",
            "top",
            "left",
            "isLandscape",
            "rootSceneId",
            "softKeyboardVisible"
    });

    /**
     * Positional resolvers for arguments 0, 1 and 2. execute and toString read through them on
     * each call rather than keeping resolved values.
     */
    public final ActionBinding.ValueResolver scope;
    public final ActionBinding.ValueResolver name;
    public final ActionBinding.ValueResolver value;
    public final ActionBinding params;

    /**
    * Initializes the action data with argument resolvers from the ActionBinding
    */
    public JGOADSetVariable(ActionBinding params) {
        this.params = params;
        this.scope = params.resolveArgument(0);
        this.name = params.resolveArgument(1);
        this.value = params.resolveArgument(2);
    }

    /**
    * Performs the action
    */
    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        String name = ActionDataKt.asString(this.name);
        // A null or empty name ends the action with nothing created or changed.
        if (name == null || name.isEmpty()) { return Unit.INSTANCE; }

        JGOVariable variable;
        // resolveScope yields only ENV or SCENE, so the default branch is not reached from this
        // code.
        switch (resolveScope()) {
            case ENV:
                // Environment scope reuses an existing variable by name or creates one typed as
                // string.
                variable = context.variableRepository.getOrCreateVariable(
                        name,
                        JGOVariableValueType.StringValueType.INSTANCE,
                        null
                );
                break;

            case SCENE: {
                // Try the monitored variables first, then the variable scoped to the scene template
                VariableEntry entry = context.variableMonitor.findVariable(name);
                variable = entry == null ? null : entry.variable;
                // Lookup and creation use the same scene key, the name plus the scene's
                // templateId, so a later execute finds the variable created here.
                if (variable == null) {
                    JGOVariableRepository repository = context.variableRepository;
                    JGOScene scene = params.box.params.scene;
                    variable = repository.getVariable(VariableKey.Companion.forScene(name, scene.templateId));
                    if (variable == null) {
                        // New scene variables are persistent and string typed, so the value below
                        // passes through unconverted.
                        variable = repository.createPersistentVariable(
                                name,
                                JGOVariableSource.NONE,
                                JGOVariableValueType.StringValueType.INSTANCE,
                                VariableKey.Companion.forScene(name, scene.templateId),
                                null,
                                0,
                                null
                        );
                    }
                }
                break;
            }

            default:
                throw new NoWhenBranchMatchedException();
        }

        // AnyType lets the resolver return whatever it holds, so the type checks below decide the
        // conversion.
        Object resolved = this.value.resolve(JGONodeAttributeValueType.AnyType.INSTANCE);
        Object value = null;
        if (resolved != null) {
            // Only object-typed variables are converted. Any other type takes the resolved value
            // as is, and a null resolution leaves value null.
            if (Objects.equals(variable.valueType, JGOVariableValueType.ObjectValueType.INSTANCE)) {
                JGOTypeConverter typeConverter = context.typeConverter;
                // Maps and lists already fit an object variable and are passed unchanged.
                if (resolved instanceof Map || resolved instanceof List) {
                    value = resolved;
                } else if (resolved instanceof String) {
                    // Object variables given as text are parsed into a map or list
                    try {
                        value = JGOTypeConverter.Companion.parseJsonValue((String) resolved);
                    } catch (RuntimeException e) {
                        // A parse failure is logged and value stays null, so the variable is still
                        // updated, to null.
                        typeConverter.logger.log("JGOTypeConverter", e, new FailMessage(resolved, "map or list"));
                    }
                } else {
                    // Other types, e.g. a number, cannot become a map or list. The failure is
                    // logged and the variable is set to null.
                    typeConverter.logger.log("JGOTypeConverter", null, new FailMessage(resolved, "map or list"));
                }
            } else {
                value = resolved;
            }
        }

        // If this is an environment variable, do not set through the monitor
        if (variable.source == JGOVariableSource.ENV) {
            // Disallow setting reserved vars
            if (reservedNames.contains(name)) {
                return Unit.INSTANCE;
            }

            // Specialized handling for the locale setting
            if (Objects.equals(variable.name, "locale")) {
                // A null value leaves the stored locale unchanged, and the action still returns
                // before reaching the monitor.
                if (value != null) {
                    LocaleManager localeManager = context.localeManager;
                    String tag = value.toString();
                    // Holding the manager's lock keeps the supported-tag check and the store
                    // together. An unsupported tag is dropped without a log.
                    synchronized (localeManager) {
                        if (localeManager.supportedTags.contains(tag)) {
                            localeManager.storeLocale(tag);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            
        }

        // Reached for scene variables and for environment variables that are neither reserved nor
        // locale.
        JGOVariableMonitor variableMonitor = context.variableMonitor;
        variableMonitor.updateVariableValue(variable, value);
        return Unit.INSTANCE;
    }

    public final Scope resolveScope() {
        // Only the exact string environment selects ENV. Null, a different case such as
        // Environment, or any other text falls back to SCENE.
        return "environment".equals(ActionDataKt.asString(scope)) ? Scope.ENV : Scope.SCENE;
    }

    @Override
    public String toString() {
        String name = ActionDataKt.asString(this.name);
        String value = ActionDataKt.asString(this.value);
        return "SET_VARIABLE>mVarName=" + name + ",mValue=" + value + ",mScope=" + resolveScope();
    }

    public enum Scope {
        SCENE,
        ENV
    }

    public static final class Companion {
    }
}
