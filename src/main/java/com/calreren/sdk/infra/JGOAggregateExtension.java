/*
 * Resolves an action by asking each resolver in list order and returning the first non-null
 * result, so earlier resolvers win; null means none matched.
 */
package com.calreren.sdk.infra;

import java.util.List;

import actions.Action;
import actions.ActionBinding;

import app.bridge.ActionResolver;

public class JGOAggregateExtension implements ActionResolver {
    public final List<ActionResolver> extensions;

    public JGOAggregateExtension(List<? extends ActionResolver> extensions) {
        // The given list is kept as is, not copied.
        this.extensions = (List<ActionResolver>) extensions;
    }

    @Override
    public Action getAction(ActionBinding params) {
        for (ActionResolver extension : extensions) {
            Action action = extension.getAction(params);
            if (action != null) {
                return action;
            }
        }
        return null;
    }
}
