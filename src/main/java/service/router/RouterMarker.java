/*
 * Empty interface that carries only MarkerAnnotation and declares no members.
 */
package service.router;

import swan.api.annotation.marker.MarkerAnnotation;

@MarkerAnnotation
public interface RouterMarker {
}
