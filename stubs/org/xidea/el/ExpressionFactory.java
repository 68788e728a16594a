/*
 * Stand-in for the JSEL library's expression factory (org.xidea.el.ExpressionFactory), which no
 * registry serves.
 */
package org.xidea.el;

public interface ExpressionFactory {
    Expression create(Object el);
}
