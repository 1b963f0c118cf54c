/*
 * A mutable pair of ints, a last position and a last offset, that callers store and read back;
 * both read 0 until set.
 */
package com.cyleto.erp.bean;

public class PositionAndOffset {

    private int lastOffset;
    private int lastPosition;

    public int getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
