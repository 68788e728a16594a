/*
 * Declares an empty interface marked with the MarkerAnnotation and nothing else.
 */
package app.settings.message;

import swan.api.annotation.marker.MarkerAnnotation;

@MarkerAnnotation
public interface MessageMarker {
}
