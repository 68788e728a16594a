package app.account;

import app.mini.annotation.api.ApiAnnotation;
import app.mini.annotation.api.ApiMethod;
import app.mini.framework.host.account.factory.AccountFactory;
import app.mini.module.account.impl.SwanAccountFactory;

@ApiAnnotation
public class DefaultAccountFactory {

    /**
     * Returns a new SwanAccountFactory on every call, and nothing is cached.
     */
    @ApiMethod
    public static AccountFactory createDefault() {
        return new SwanAccountFactory();
    }
}
