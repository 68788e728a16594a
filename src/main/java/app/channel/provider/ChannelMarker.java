/*
 * Empty marker interface, carrying only the MarkerAnnotation.
 */
package app.channel.provider;

import app.api.marker.MarkerAnnotation;

@MarkerAnnotation
public interface ChannelMarker {
}
