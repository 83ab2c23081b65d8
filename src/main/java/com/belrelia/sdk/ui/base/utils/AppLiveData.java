/*
 * MutableLiveData that starts with a given value and can be handed out as its mutable or read-only
 * type; both methods return this same instance.
 */
package com.belrelia.sdk.ui.base.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AppLiveData<T> extends MutableLiveData<T> {

    public AppLiveData(T initValue) {
        // LiveData.setValue must run on the main thread, so construct this there.
        setValue(initValue);
    }

    @Nullable
    @Override
    public T getValue() {
        return super.getValue();
    }

    public AppLiveData<T> asMutable() {
        return this;
    }

    public LiveData<T> asImmutable() {
        return this;
    }
}
