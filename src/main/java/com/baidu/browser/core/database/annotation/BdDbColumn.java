package com.baidu.browser.core.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field of a BdDbDataModel stored as a column; DatabaseHelper.createTable builds the table from
 * these, BdDbDataModel reads and writes the field's value under the column name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BdDbColumn {
    enum TYPE {
        INTEGER, LONG, SHORT, FLOAT, BLOB, TEXT
    }

    String name();

    TYPE type() default TYPE.TEXT;

    boolean primaryKey() default false;

    boolean autoIncrement() default false;

    boolean notNull() default false;

    boolean unique() default false;

    boolean hasDefault() default false;

    /** A quoted SQL literal, for TEXT columns. */
    String defaultText() default "";

    long defaultValue() default 0;

    boolean index() default false;

    String indexName() default "";

    String[] indexGroups() default {};

    String primaryKeyGroup() default "";
}
