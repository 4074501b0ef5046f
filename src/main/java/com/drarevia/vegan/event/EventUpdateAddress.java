/*
 * Public flag and position ints, read and written directly; both default to 0.
 */
package com.drarevia.vegan.event;

public class EventUpdateAddress {
    public int flag;
    public int position;
}
