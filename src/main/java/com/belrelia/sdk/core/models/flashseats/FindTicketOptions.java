/*
 * Deprecated, lazily created shared holder for ticket-search filters: price and quantity limits,
 * the chosen price and quantity, the available sections and offer lists, and the chosen offer
 * list. Callers change the shared instance through setters. clone gives a field-by-field copy, and
 * reset restores the starting limits and selection.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FindTicketOptions implements Cloneable {

    private static FindTicketOptions sharedInstance;

    private float maxQuantity;

    private float minPrice;
    private float maxPrice;
    private double totalPrice;

    private float selectedPrice;
    private int selectedQuantity = 1;
    private OfferList selectedOfferList;

    private List<Section> sections;
    private List<OfferList> offerLists;

    public static FindTicketOptions getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FindTicketOptions();
        }
        return sharedInstance;
    }

    /**
     * Object.clone is shallow, so the copy shares the section and offer-list objects with the
     * original; the catch cannot trigger because the class implements Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error("Not able to clone FindTicketOptions");
        }
    }

    /**
     * Rounds outward: a stored maximum of 49.2 reads as 50, and in getMinPrice a stored minimum of
     * 12.8 reads as 12.
     */
    public float getMaxPrice() {
        return (float) Math.ceil(maxPrice);
    }

    public float getMaxQuantity() {
        return maxQuantity;
    }

    public float getMinPrice() {
        return (float) Math.floor(minPrice);
    }

    public List<OfferList> getOfferLists() {
        return offerLists;
    }

    public List<Section> getSections() {
        return sections;
    }

    public OfferList getSelectedOfferList() {
        return selectedOfferList;
    }

    public float getSelectedPrice() {
        return selectedPrice;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    /**
     * Returns a new list of the sections whose selected flag is set, or an empty list when no
     * sections are stored; the stored list itself is not changed.
     */
    public List<Section> getSelectedSections() {
        List<Section> sections = new ArrayList<>();

        List<Section> allSections = getSections();
        if (allSections != null) {
            for (Section section : allSections) {
                if (section.getIsSelected()) {
                    sections.add(section);
                }
            }
        }

        return sections;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Leaves maxPrice, totalPrice, the offer lists and the selected offer list untouched, and
     * replaces sections with a new empty list.
     */
    public void reset() {
        maxQuantity = 2;
        minPrice = 1;
        selectedQuantity = 2;
        selectedPrice = 1;
        sections = new ArrayList<>();
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * A maximum below 2 forces the selected quantity to 1 before the new maximum is stored; a
     * higher maximum leaves the selection unchanged.
     */
    public void setMaxQuantity(float maxQuantity) {
        if (maxQuantity < 2) {
            setSelectedQuantity(1);
        }
        this.maxQuantity = maxQuantity;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public void setOfferLists(List<OfferList> offerLists) {
        this.offerLists = offerLists;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setSelectedOfferList(OfferList selectedOfferList) {
        this.selectedOfferList = selectedOfferList;
    }

    public void setSelectedPrice(float selectedPrice) {
        this.selectedPrice = selectedPrice;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }


}
