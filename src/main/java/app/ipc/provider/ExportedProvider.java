package app.ipc.provider;

import app.annotation.MarkerAnnotation;

/**
 * Marker type with no members. It only carries MarkerAnnotation.
 */
@MarkerAnnotation
public interface ExportedProvider
{
}
