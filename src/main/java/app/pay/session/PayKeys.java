package app.pay.session;

/**
 * 支付公共Keys
 */
public class PayKeys {
    //基本字段
    public static String KEY_CHANNEL = "ch";    //渠道类型
    /**
     * These keys are static but not final, so any code can reassign them.
     */
    public static String KEY_SCENE = "sc";      //支付场景
    public static String KEY_CODE = "cd";       //状态码
    public static String KEY_RETURN = "ret";    //透传

}
