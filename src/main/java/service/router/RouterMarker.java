package service.router;

import app.cloud.framework.annotation.marker.MarkerAnnotation;

/**
 * Has no members; only the marker annotation gives it meaning.
 */
@MarkerAnnotation
public interface RouterMarker {
}
