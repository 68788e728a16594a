/*
 * Empty interface that carries only the MarkerAnnotation.
 */
package app.ntp;

import app.api.marker.MarkerAnnotation;

@MarkerAnnotation
public interface TimeSyncMarker {
}
