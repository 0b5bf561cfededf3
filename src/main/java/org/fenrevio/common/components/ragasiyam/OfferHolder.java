/*
 * Generic get-and-set contract for the single offer an object carries.
 */
package org.fenrevio.common.components.ragasiyam;

/**
 * Something that carries one offer at a time.
 */
public interface OfferHolder<T> {
    T getOffer();

    void setOffer(T offer);
}
