package app.swan.core.host.impl;

import app.swan.core.host.api.PageRouter;

/**
 * The host's own PageRouter: this host adds nothing of its own to it, so each call answers plainly.
 */
public class PageRouterImpl implements PageRouter {
}
