/*
 * Stand-in for the JSEL library's expression factory (org.xidea.el.impl.ExpressionFactoryImpl),
 * which no registry serves. It reads property paths only ("a.b[0].c") over maps and lists such as
 * JSONDecoder makes; a missing step gives null.
 */
package org.xidea.el.impl;

import org.xidea.el.Expression;
import org.xidea.el.ExpressionFactory;

import java.util.List;
import java.util.Map;

public class ExpressionFactoryImpl implements ExpressionFactory {
    private static final ExpressionFactoryImpl INSTANCE = new ExpressionFactoryImpl();

    public static ExpressionFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Expression create(Object el) {
        final String[] steps = el.toString().replace("[", ".[").split("\\.");
        return new Expression() {
            @Override
            public Object evaluate(Object context) {
                Object value = context;
                for (String step : steps) {
                    if (value == null || step.isEmpty()) {
                        continue;
                    }
                    if (step.startsWith("[")) {
                        int i = Integer.parseInt(step.substring(1, step.length() - 1));
                        value = value instanceof List && i < ((List<?>) value).size() ? ((List<?>) value).get(i) : null;
                    } else {
                        value = value instanceof Map ? ((Map<?, ?>) value).get(step) : null;
                    }
                }
                return value;
            }
        };
    }
}
