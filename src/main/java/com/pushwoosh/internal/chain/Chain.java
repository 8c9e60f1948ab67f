/*
 * Contract for a collection that items are added to, removed from and walked through.
 */
package com.pushwoosh.internal.chain;

import java.util.Iterator;

public interface Chain {
    void addItem(Object item);

    void removeItem(Object item);

    Iterator<?> getIterator();
}
