/*
 * Types a JSON array of cards as a list: the card-typed overloads go straight to ArrayList, and
 * the Object overrides filter out anything that is not an AXSCreditCard before delegating.
 */
package com.belrelia.sdk.core.api.user.bank;

import com.belrelia.sdk.core.models.AXSCreditCard;

import java.util.ArrayList;

public final class GetCreditCardsResponse extends ArrayList<AXSCreditCard> {
    public boolean contains(AXSCreditCard card) {
        return super.contains(card);
    }

    public int getSize() {
        // Must call super.size(), because size() calls getSize() and calling size() here would
        // recurse without end.
        return super.size();
    }

    public int indexOf(AXSCreditCard card) {
        return super.indexOf(card);
    }

    public int lastIndexOf(AXSCreditCard card) {
        return super.lastIndexOf(card);
    }

    @Override
    public final AXSCreditCard remove(int i) {
        // Index removal goes through removeAt, so both entry points share one path.
        return removeAt(i);
    }

    public AXSCreditCard removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(AXSCreditCard card) {
        return super.remove(card);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof AXSCreditCard) {
            return contains((AXSCreditCard) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof AXSCreditCard) {
            return indexOf((AXSCreditCard) o);
        }
        // Returns -1 for null or any non-card argument without searching, even if the list holds a
        // null entry.
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof AXSCreditCard) {
            return lastIndexOf((AXSCreditCard) o);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof AXSCreditCard) {
            return remove((AXSCreditCard) o);
        }
        return false;
    }
}
