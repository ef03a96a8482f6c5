/*
 * Empty marker type outside BaseEvent; only its class identifies the event.
 */
package com.bravobex.truck.event;

public class WindowErrorEvent {
}
