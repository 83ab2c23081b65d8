/*
 * ViewModel that holds one other ViewModel for handoff. setModel stores it, and takeModel returns
 * it only when it is an instance of the requested class, clearing the slot so it is handed out
 * once. The active flag is only stored and returned.
 */
package com.belrelia.sdk.ui.base.utils;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModelProviderViewModel extends ViewModel {
    private ViewModel internalModel;
    private boolean active;

    public final <Model extends ViewModel> ViewModel takeModel(@NotNull Class<Model> modelClass) {
        ViewModel current = this.internalModel;
        // Subclasses of modelClass also match. A stored model of another type is neither returned
        // nor cleared, so it waits for a later matching request.
        if (current != null && modelClass.isAssignableFrom(current.getClass())) {
            ViewModel taken = this.internalModel;
            this.internalModel = (ViewModel)null;
            return taken;
        } else {
            return (ViewModel)null;
        }
    }

    public final void setModel(@Nullable ViewModel model) {
        this.internalModel = model;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

}
