/*
 * A single public int flag, 0 unless the sender sets another value.
 */
package com.drarevia.vegan.event;

public class EventUpdateOrder {
    public int flag;
}
