package app.database.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//Table注解
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DbTable {

	//表名
    String name();
    
    //存储数据的db file 名字
    String storeddb();
    
    //联合唯一值,数组
    String[] uniqueGroup() default {};  
}
