package app.ntp;

import swan.api.MarkerAnnotation;

/**
 * Empty marker type: it declares no methods and carries only the annotation.
 */
@MarkerAnnotation
public interface TimeSyncMarker {
}
