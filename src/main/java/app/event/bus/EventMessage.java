package app.event.bus;

/**
 * A event message of the mini-app host.
 */
public class EventMessage {
}
