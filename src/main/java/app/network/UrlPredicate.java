/*
 * Shared RxJava predicate that casts each item to CharSequence and returns what
 * HttpHelper.isInputValidAndOnline reports for it; a non-CharSequence item fails the cast.
 */
package app.network;

import com.baidu.kc.network.HttpHelper;

import io.reactivex.rxjava3.functions.Predicate;

public final class UrlPredicate implements Predicate {

  public static final UrlPredicate INSTANCE = new UrlPredicate();

  private UrlPredicate() {
  }

  @Override public boolean test(Object url) throws Throwable {
    return HttpHelper.isInputValidAndOnline((CharSequence) url);
  }
}
