/*
 * Immutable int range: the constructor fixes min and max and does not check that min is at most
 * max.
 */
package com.drarevia.vegan.model.bean;

public class RangBean {
    private int min;
    private int max;

    public RangBean(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
