package app.ipc;

import app.annotation.MarkerAnnotation;

/**
 * Marker type with no members. It only carries MarkerAnnotation.
 */
@MarkerAnnotation
public interface Exported
{
}
