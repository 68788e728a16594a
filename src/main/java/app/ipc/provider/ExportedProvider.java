/*
 * Empty interface carrying MarkerAnnotation; it declares no methods.
 */
package app.ipc.provider;

import swan.api.annotation.marker.MarkerAnnotation;

@MarkerAnnotation
public interface ExportedProvider
{
}
