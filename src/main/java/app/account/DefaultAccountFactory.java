/*
 * Gives the default AccountFactory through a static method that builds a new SwanAccountFactory on
 * every call.
 */
package app.account;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;
import app.mini.framework.host.account.factory.AccountFactory;
import app.mini.module.account.impl.SwanAccountFactory;

@ApiAnnotation
public class DefaultAccountFactory {

    @ApiAnnotation2
    public static AccountFactory createDefault() {
        return new SwanAccountFactory();
    }
}
