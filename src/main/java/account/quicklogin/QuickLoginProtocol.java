/*
 * Holds the state of a quick-login agreement: scene, title, checkbox state and carrier. A carrier
 * code ("CM", "CU" or "CT") selects the agreement URL, the agreement text and the statistics tag.
 * The public fields can be written directly as well as through the setters.
 */
package account.quicklogin;

import app.context.AppContextHolder;
import app.core.framework.account.SwanResourceIds;

/**
 * 一键登录协议信息
 */
public class QuickLoginProtocol {
    // 场景
    public int sceneType;


    // 是否处于勾选状态
    public boolean checked;

    //是否默认勾选协议
    public boolean autoCheck;
    // 协议文本
    public String agreeText;
    // 协议链接
    public String protocolUrl;

    public static final String CMCC_PROTOCOL_URL = "https://wap.cmpassport.com/resources/html/contract.html";
    public static final String CU_PROTOCOL_URL = "https://ms.zzx9.cn/html/oauth/protocol2.html";
    public static final String CT_PROTOCOL_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String BAIDU_PROTOCOL_URL = "https://passport.example/static/account/html/protocal.html";
    public static final String PRIVACY_URL = "http://privacy.example/mdetail?id=288";

    // 三个运营商
    // 中国移动
    public static final String CARRIER_CM = "CM";
    // 中国联通
    public static final String CARRIER_CU = "CU";
    // 中国电信
    public static final String CARRIER_CT = "CT";

    public String carrier;

    public QuickLoginProtocol() {

    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }



    /**
     * The title field is declared further down in this class.
     */
    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getCarrier() {
        return carrier;
    }

    // 运营商对应的统计标识
    public String getQuickLoginTag() {
        // The carrier must be set first, because a switch on a null String throws
        // NullPointerException. Any unknown code gives an empty tag.
        switch(carrier){
            case "CM" : {
                return "quicklogin_yd";
            }
            case "CU":{
                return "quicklogin_lt";
            }
            case "CT":{
                return "quicklogin_dx";
            }
            default:{
                return "";
            }
        }
    }

    /**
     * This only reports the default-check flag. Nothing here copies it into checked.
     */
    public boolean isAutoCheck() {
        return autoCheck;
    }

    // 标题
    public String title;

    /**
     * The title field behind this setter is the one read by getTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    // 未知运营商时保留原有链接
    public String resolveProtocolUrl() {
        // There is no default branch, so an unknown carrier leaves protocolUrl as whatever was
        // assigned earlier, possibly null. The method overwrites the field as well as returning
        // it. A null carrier throws NullPointerException.
        switch (carrier) {
            case CARRIER_CM: {
                protocolUrl = CMCC_PROTOCOL_URL;
                break;
            }
            case CARRIER_CU: {
                protocolUrl = CU_PROTOCOL_URL;
                break;
            }
            case CARRIER_CT: {
                protocolUrl = CT_PROTOCOL_URL;
                break;
            }
        }
        return protocolUrl;
    }

    public String resolveAgreeText() {
        // Unlike resolveProtocolUrl, an unknown carrier clears agreeText to an empty string. The
        // text comes from string resources through the global app context. A null carrier throws
        // NullPointerException.
        switch (carrier) {
            case CARRIER_CM: {
                agreeText = AppContextHolder.getContext().getString(SwanResourceIds.StringIds.account_onekey_login_yd_agree_text);
                break;
            }
            case CARRIER_CU: {
                agreeText = AppContextHolder.getContext().getString(SwanResourceIds.StringIds.account_onekey_login_lt_agree_text);
                break;
            }
            case CARRIER_CT: {
                agreeText = AppContextHolder.getContext().getString(SwanResourceIds.StringIds.account_onekey_login_dx_agree_text);
                break;
            }
            default:{
                agreeText = "";
                break;
            }
        }
        return agreeText;
    }
}
