package host.sdk.miniapp.core.statistic.event;

/**
 * A statistic event of the mini-app runtime with no fields of its own beyond a stability event's
 * (its category, type, source, value, app id and extra values).
 */
public class SimpleEvent extends StabilityEvent {
}
