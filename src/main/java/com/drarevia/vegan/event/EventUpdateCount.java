/*
 * Bundles a quantity change in public fields with no accessors or checks; the numbers default to
 * 0, the id to null and checked to false.
 */
package com.drarevia.vegan.event;

public class EventUpdateCount {
    public int flag;
    public float subPrice;
    public float addPrice;
    public int position;
    public int GoodsNum;
    public String GoodsUUID;
    public boolean checked;
}
