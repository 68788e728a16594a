package app.route;

/**
 * 分发器的抽象实现
 */
public abstract class ChainDispatcher extends AbstractDispatcher {

}
