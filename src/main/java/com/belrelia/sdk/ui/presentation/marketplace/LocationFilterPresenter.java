package com.belrelia.sdk.ui.presentation.marketplace;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.SiteSkinConfigs;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.SiteSkin;
import com.belrelia.sdk.core.networking.AXSApiError;
import com.belrelia.sdk.core.networking.AXSCallback;
import com.belrelia.sdk.ui.presentation.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the marketplace's locations (site skins) each time its view attaches, lists them by name
 * with the current one checked, and on a pick remembers it and goes on to the marketplace.
 */
@Deprecated
public class LocationFilterPresenter implements Presenter<LocationFilterMvpView> {
    private LocationFilterMvpView view;
    private final LocationFilterAdapter adapter = new LocationFilterAdapter(new LocationFilterAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SiteSkin siteSkin) {
            SiteSkinConfigs.setFlashSeatsSiteSkin(siteSkin);
            if (view != null) view.goToMarketplaceScreen();
        }
    });

    @Override
    public void onAttachView(LocationFilterMvpView view) {
        this.view = view;
        view.showProgress();
        AXSSDK.getResale().getSiteSkins().executeAsync(new AXSCallback<List<SiteSkin>, AXSApiError>() {
            @Override
            public void onSuccess(List<SiteSkin> data, int responseCode) {
                List<SiteSkin> siteSkins = data != null ? new ArrayList<>(data) : new ArrayList<SiteSkin>();
                Collections.sort(siteSkins);
                adapter.refreshData(siteSkins);
                adapter.setSelectedLocationId(Integer.parseInt(SiteSkinConfigs.getFlashSeatsSiteSkinId()));
                if (LocationFilterPresenter.this.view == null) return;
                LocationFilterPresenter.this.view.setAdapter(adapter);
                LocationFilterPresenter.this.view.hideProgress();
            }

            @Override
            public void onError(AXSApiError error, int responseCode) {
                if (LocationFilterPresenter.this.view == null) return;
                LocationFilterPresenter.this.view.hideProgress();
                LocationFilterPresenter.this.view.displayErrorMessage(error != null && error.getMessage() != null
                        ? error.getMessage() : BaseResonseModel.getGenericResponse().errorMessages[0]);
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
