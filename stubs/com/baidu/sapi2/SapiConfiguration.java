/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The SDK's settings; the stand-in keeps the context its pages start from.
 */
package com.baidu.sapi2;

import android.content.Context;

import com.baidu.sapi2.utils.enums.Domain;
import com.baidu.sapi2.utils.enums.LoginShareStrategy;
import com.baidu.sapi2.utils.enums.Switch;

public class SapiConfiguration {
    public final Context context;
    public String tpl;
    public String appId;
    public String appSignKey;
    public Domain environment;
    public LoginShareStrategy loginShareStrategy;
    public SmsLoginConfig smsLoginConfig;
    public boolean customActionBar;
    public boolean debug;
    private boolean agreeDangerousProtocol;

    private SapiConfiguration(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setAgreeDangerousProtocol(boolean agreed) {
        agreeDangerousProtocol = agreed;
    }

    /** Which SMS login entries the login page offers. */
    public static class SmsLoginConfig {
        public final Switch flagHideExtraEntry;
        public final Switch flagShowLoginLink;
        public final Switch flagShowSmsLoginLink;

        public SmsLoginConfig(Switch flagHideExtraEntry, Switch flagShowLoginLink, Switch flagShowSmsLoginLink) {
            this.flagHideExtraEntry = flagHideExtraEntry;
            this.flagShowLoginLink = flagShowLoginLink;
            this.flagShowSmsLoginLink = flagShowSmsLoginLink;
        }
    }

    public static class Builder {
        private final SapiConfiguration configuration;

        public Builder(Context context) {
            configuration = new SapiConfiguration(context);
        }

        public Builder setProductLineInfo(String tpl, String appId, String appSignKey) {
            configuration.tpl = tpl;
            configuration.appId = appId;
            configuration.appSignKey = appSignKey;
            return this;
        }

        public Builder setAgreeDangerousProtocol(boolean agreed) {
            configuration.agreeDangerousProtocol = agreed;
            return this;
        }

        public Builder setRuntimeEnvironment(Domain environment) {
            configuration.environment = environment;
            return this;
        }

        public Builder initialShareStrategy(LoginShareStrategy strategy) {
            configuration.loginShareStrategy = strategy;
            return this;
        }

        public Builder smsLoginConfig(SmsLoginConfig smsLoginConfig) {
            configuration.smsLoginConfig = smsLoginConfig;
            return this;
        }

        public Builder customActionBar(boolean customActionBar) {
            configuration.customActionBar = customActionBar;
            return this;
        }

        public Builder debug(boolean debug) {
            configuration.debug = debug;
            return this;
        }

        public SapiConfiguration build() {
            return configuration;
        }
    }
}
