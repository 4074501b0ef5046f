/*
 * Two public ints, flag and position, both 0 unless the sender assigns them.
 */
package com.drarevia.vegan.event;

public class EventPediaImg {
    public int flag;
    public int position;
}
