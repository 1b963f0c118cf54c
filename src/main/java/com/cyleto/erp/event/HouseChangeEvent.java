/*
 * Plain non-singleton holder; callers set and read the public type field directly.
 */
package com.cyleto.erp.event;

public class HouseChangeEvent {
    public String type;
}
