/*
 * Has no state, so posting one only signals that something happened.
 */
package com.drarevia.vegan.event;

public class EventCityRefresh {
}
