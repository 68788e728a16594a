/*
 * Extends SchemeCallback without adding any methods of its own.
 */
package app.route;

public interface ExtendedSchemeCallback extends SchemeCallback {}
