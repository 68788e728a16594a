/*
 * Stand-in for the JSEL library's compiled expression (org.xidea.el.Expression), which no registry
 * serves.
 */
package org.xidea.el;

public interface Expression {
    Object evaluate(Object context);
}
