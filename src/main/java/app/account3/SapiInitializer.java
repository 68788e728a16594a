/*
 * Sets up the SAPI account SDK with the given product-line info and fixed options: the online
 * domain, the choice share strategy, all SMS login switches on, a custom action bar and debug off.
 * It then installs LoginStatusCallback as the global callback and sets the app mode to 1.
 */
package app.account3;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.enums.Domain;
import com.baidu.sapi2.utils.enums.LoginShareStrategy;
import com.baidu.sapi2.utils.enums.Switch;

import app.globals.AppGlobals;

public class SapiInitializer {
    public static void  initSdk(String bdUssDomainAdd,String productLine,String productName,String terminalId,String AppKey,
            String AppSecret,int EncType) {
        SapiConfiguration sapiConfiguration = new SapiConfiguration.Builder(AppGlobals.application)
                .setProductLineInfo(bdUssDomainAdd,productLine,productName)
                .setAgreeDangerousProtocol(true)
                .setRuntimeEnvironment(Domain.DOMAIN_ONLINE)
                .initialShareStrategy(LoginShareStrategy.CHOICE)
                .smsLoginConfig(new SapiConfiguration.SmsLoginConfig(Switch.ON, Switch.ON, Switch.ON))
                .customActionBar(true)
                .debug(false)
                .build();
        SapiAccountManager sapiAccountManager = SapiAccountManager.getInstance();
        sapiAccountManager.init(sapiConfiguration);
        // Registering after init means later status changes reach LoginStatusCallback.
        SapiAccountManager.setGlobalCallback(new LoginStatusCallback());
        AppGlobals.mode = 1;
    }

    /**
     * Relies on initSdk having run, because it changes the configuration that was held by the
     * initialized manager.
     */
    public static void setDangerousProtocolAgreed(boolean agreed) {
        SapiAccountManager.getInstance().getConfignation().setAgreeDangerousProtocol(agreed);
    }
}
