/*
 * Looks up the Action to run for a given ActionBinding.
 */
package app.bridge;

import actions.Action;
import actions.ActionBinding;

public interface ActionResolver {
    Action getAction(ActionBinding binding);
}
