package com.belrelia.sdk.ui.presentation;

/** The presenter half of a legacy MVP screen, told when its view comes and goes. */
public interface Presenter<V> {
    void onAttachView(V view);

    void detachView();
}
