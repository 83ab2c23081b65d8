/*
 * Gives callers read access to orders held in the CacheManager singleton, and fetches a fresh
 * order history from the tickets repository of AXSSDK.getUser(). getOrderList maps the requested
 * barcode statuses to ticket statuses and starts an asynchronous update. On success it converts
 * each returned order into its Gson form and passes that list to the callback; on error it passes
 * a NetworkException built from the status code. One instance is created lazily and shared through
 * the companion.
 */
package com.belrelia.sdk.core.managers.order_history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.LegacyMappersKt;
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository;
import com.belrelia.sdk.core.entities.network.responses.GsonOrder;
import com.belrelia.sdk.core.entities.network.responses.GsonOrders;
import com.belrelia.sdk.core.entities.network.responses.OrderHistoryError;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.http.exceptions.NetworkException;
import com.belrelia.sdk.core.managers.CacheManager;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSOrderHistory;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class OrderHistoryManager {

    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first call to Companion.getInstance and returned by every later call.
     */
    private static OrderHistoryManager sharedInstance;

    public static final OrderHistoryManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Reads straight from the CacheManager singleton; getOrderList does not write its results into
     * this cache.
     */
    public final ArrayList<GsonOrder> getCachedOrders() {
        return CacheManager.Companion.getInstance().getOrders();
    }

    public final GsonOrder getCachedOrderByOrderNumber(String orderNumber) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        return CacheManager.Companion.getInstance().getOrderByOrderNumber(orderNumber);
    }

    public final GsonOrder getCachedOrder(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        return CacheManager.Companion.getInstance().getOrder(orderId);
    }

    /**
     * Current instant minus one calendar day, computed in UTC; field 5 is Calendar.DATE, and add
     * rolls the month and year back when it crosses a boundary.
     */
    private final Date getYesterdayDate() {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.add(5, -1);
        return instance.getTime();
    }

    /**
     * Statuses must be non-null because they are iterated here. The callback may be null, in which
     * case the request still runs and its result is dropped. Results arrive later, on whatever
     * thread executeAsync uses.
     */
    public final void getOrderList(Date date, List<? extends BarcodeStatus> statuses, Callback callback) {
        TicketsRepository tickets = AXSSDK.getUser().getTickets();
        // collectionSizeOrDefault presizes the list to the size of the statuses, or to 10 if they
        // are not a Collection. Each BarcodeStatus maps one to one and keeps its order.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statuses, 10));
        Iterator it = statuses.iterator();
        while (it.hasNext()) {
            arrayList.add(LegacyMappersKt.toTicketStatus((BarcodeStatus) it.next()));
        }
        tickets.updateOrderHistory(date, arrayList).executeAsync(new AXSCallback<AXSOrderHistory, AXSAuthorizationApiError>() {
            @Override
            public void onError(AXSAuthorizationApiError error, int i) {
                if (callback != null) {
                    callback.onFailure(new NetworkException(i));
                }
            }

            @Override
            public void onSuccess(AXSOrderHistory t, int i) {
                Intrinsics.checkNotNullParameter(t, "t");
                GsonOrders gsonOrders = new GsonOrders();
                OrderHistoryError orderHistoryError = new OrderHistoryError();
                List<AXSOrder.System> failedServices = t.getFailedServices();
                // Stays null when the response has no failed-services list, so the error object
                // holds null rather than an empty list.
                List<Integer> list = null;
                if (failedServices != null) {
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(failedServices, 10));
                    Iterator<AXSOrder.System> it = failedServices.iterator();
                    while (it.hasNext()) {
                        // Each failed system is reduced to its code, in order; two failed systems
                        // give a list of two codes.
                        arrayList.add(it.next().getCode());
                    }
                    list = arrayList;
                }
                orderHistoryError.setFailedServices(list);
                gsonOrders.setOrderHistoryError(orderHistoryError);
                // Orders are iterated without a null check, so the response must always carry a
                // list, which may be empty.
                List<AXSOrder> orders = t.getOrders();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    arrayList2.add(LegacyMappersKt.toGsonOrder(order));
                }
                gsonOrders.setOrders(arrayList2);
                // Only the order list goes to the callback; the OrderHistoryError assembled above
                // stays inside gsonOrders.
                if (callback != null) {
                    callback.onSuccess(gsonOrders.getOrders());
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The null check after the lazy assignment throws only if the field is cleared between the
         * write and the read.
         */
        public final OrderHistoryManager getInstance() {
            if (OrderHistoryManager.sharedInstance == null) {
                OrderHistoryManager.sharedInstance = new OrderHistoryManager();
            }
            OrderHistoryManager orderHistoryManager = OrderHistoryManager.sharedInstance;
            if (orderHistoryManager != null) {
                return orderHistoryManager;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
