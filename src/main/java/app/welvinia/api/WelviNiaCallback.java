package app.welvinia.api;

/**
 * A welvi nia callback of the mini-app host.
 */
public interface WelviNiaCallback {
}
