package com.belrelia.sdk.ui.presentation.marketplace;

/** The location (site skin) picker as its presenter drives it. */
@Deprecated
public interface LocationFilterMvpView {
    void displayErrorMessage(String message);

    void goToMarketplaceScreen();

    void hideProgress();

    void showProgress();

    void setAdapter(LocationFilterAdapter adapter);
}
