package swan.pms.model;

/**
 * 校验接口，实现该接口的实体类，要提供具体的校验规则
 */
public interface Validatable {

    /**
     * 执行具体的校验规则
     *
     * @return 是否校验成功
     */
    boolean isValid();
}
